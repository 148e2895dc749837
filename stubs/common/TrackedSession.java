// Stand-in for the OMID SDK's ad session (minified, not served here): its bridge leads to the
// WebView that receives the session's events.
package common;

import android.webkit.WebView;

public final class TrackedSession {
    public final Bridge bridge;

    public TrackedSession(WebView target) {
        this.bridge = new Bridge(target);
    }

    /** The session's state publisher: the WebView its events go to. */
    public static final class Bridge {
        private final WebView target;

        Bridge(WebView target) {
            this.target = target;
        }

        public WebView getTarget() {
            return target;
        }
    }
}
