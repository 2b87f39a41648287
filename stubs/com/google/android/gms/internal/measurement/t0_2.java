// Stand-in for a shrunk UXCam helper class that SdkComponents constructs (the SDK is not available
// here).
package com.google.android.gms.internal.measurement;

public class t0_2 {
}
