// Stand-in for UXCam's screenshot-state interface (the SDK is not available here).
package app.webview

interface ScreenshotCapturable
