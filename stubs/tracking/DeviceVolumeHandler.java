// Stand-in for the OMID SDK's device volume handler (minified, not served here): it holds the
// last volume and the registry whose sessions are told about it.
package tracking;

import app.util.VolumeListener;

public final class DeviceVolumeHandler implements VolumeListener {
    public float volume;
    public SessionRegistry registry;
}
