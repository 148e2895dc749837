// Stand-in for the OMID SDK's device volume listener (minified, not served here); the observer's
// target is one of these.
package app.util;

public interface VolumeListener {
}
