// Stand-in for UXCam's screenshot-provider interface (the SDK is not available here).
package screenshot

interface ScreenShotProvider
