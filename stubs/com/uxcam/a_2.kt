// Stand-in for a UXCam holder of the screen-action tracker name (the SDK is not available here).
package com.uxcam

object a_2 {
    var i = ""
}
