// Stand-in for the Intercom SDK's own help-center article binding (the SDK is not available here).
package io.intercom.android.sdk.databinding

class IntercomFragmentHelpCenterArticleBinding
