// Stand-in for UXCam's screenshot HTTP client under its shrunk name (the SDK is not available
// here); SdkComponents only constructs it.
package am

import app.webview.ScreenshotState
import com.google.android.gms.internal.measurement.b4_2
import com.uxcam.screenshot.legacyscreenshot.b_2
import dj.k_2

class c_2(val config: yl.c_2, val events: b_2, val executor: k_2, val state: ScreenshotState, val serializer: b4_2)
