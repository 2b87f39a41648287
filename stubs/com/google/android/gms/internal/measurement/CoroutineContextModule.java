// Stand-in for Stripe's coroutine-context Dagger module under a shrunk package (the Stripe SDK is
// not available here).
package com.google.android.gms.internal.measurement;

public class CoroutineContextModule {
}
