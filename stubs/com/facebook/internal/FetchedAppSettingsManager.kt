// Stand-in for Facebook's FetchedAppSettingsManager callback under its shrunk name (the Facebook
// SDK is not available here).
package com.facebook.internal

class FetchedAppSettingsManager {
    fun interface a_2 {
        fun onError()
    }
}
