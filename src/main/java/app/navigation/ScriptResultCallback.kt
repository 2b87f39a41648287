/*
 * Ignores any value, including null, so it can be passed wherever evaluateJavascript needs a
 * callback.
 */
package app.navigation

import android.webkit.ValueCallback

/**
 * Receives the result of a script run in a web view; the scripts set window values and return
 * nothing of use, so the result is dropped.
 */
class ScriptResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
