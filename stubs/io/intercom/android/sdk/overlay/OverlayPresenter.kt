// Stand-in for Intercom's overlay presenter (the Intercom SDK is not available here).
package io.intercom.android.sdk.overlay

import android.view.ViewGroup

class OverlayPresenter {
    companion object {
        fun d(presenter: OverlayPresenter, parentView: ViewGroup) {}
    }
}
