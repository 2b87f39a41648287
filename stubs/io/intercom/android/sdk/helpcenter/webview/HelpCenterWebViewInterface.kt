// Stand-in for Intercom's help-center JavaScript bridge (the Intercom SDK is not available here).
package io.intercom.android.sdk.helpcenter.webview

class HelpCenterWebViewInterface {
    companion object {
        fun b(bridge: HelpCenterWebViewInterface, message: Map<*, *>) {}
    }
}
