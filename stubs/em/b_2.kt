// Stand-in for a UXCam screenshot-module class under its shrunk name (the SDK is not available
// here); SdkComponents only constructs it.
package em

import com.google.android.gms.internal.measurement.t0_2

class b_2(val helper: t0_2)
