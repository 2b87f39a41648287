/*
 * Drops every result, null included, whatever kind it was built with.
 */
package callback

import android.webkit.ValueCallback

/**
 * Receives the result of a script a web view ran; the scripts that set window properties return
 * nothing the app uses.
 */
class JsResultCallback(private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
