// Stand-in for the OMID SDK's ad session registry (minified, not served here): the sessions that
// are being tracked.
package tracking;

import common.TrackedSession;

import java.util.ArrayList;
import java.util.Collection;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    private final ArrayList<TrackedSession> sessions = new ArrayList<>();

    public Collection<TrackedSession> getSessions() {
        return sessions;
    }
}
