// Stand-in for UXCam's view-system screen-action provider type (SDK not available here).
package app.text;

public interface ViewSystemProvider {
}
