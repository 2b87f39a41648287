// Stand-in for UXCam's screenshot options (the SDK is not available here).
package kl

class ScreenshotOptions
