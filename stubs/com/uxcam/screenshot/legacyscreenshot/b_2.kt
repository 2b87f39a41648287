// Stand-in for a UXCam screenshot-module class (the SDK is not available here).
package com.uxcam.screenshot.legacyscreenshot

class b_2
