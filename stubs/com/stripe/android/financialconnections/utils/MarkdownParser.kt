// Stand-in for Stripe Financial Connections' markdown rules (the Stripe SDK is not available
// here): the stand-in has no rules.
package com.stripe.android.financialconnections.utils

object MarkdownParser {
    val a: List<Pair<Regex, String>> = emptyList()
}
