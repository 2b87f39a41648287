// Stand-in for a UXCam executor holder under its shrunk name (the SDK is not available here);
// SdkComponents only constructs it.
package dj

class k_2(val kind: Int)
