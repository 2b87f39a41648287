// Stand-in for an Intercom help-center lambda class under its compiler-made name (the Intercom SDK
// is not available here).
package io.intercom.android.sdk.helpcenter.articles;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;

public class ArticleFragment$renderContent$1$2 {
    public static void a(IntercomFragmentHelpCenterArticleBinding binding, ArticleFragment$renderContent$1$2 lambda) {
    }
}
