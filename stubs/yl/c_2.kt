// Stand-in for a UXCam screenshot-module class under its shrunk name (the SDK is not available
// here); SdkComponents only constructs it.
package yl

class c_2
