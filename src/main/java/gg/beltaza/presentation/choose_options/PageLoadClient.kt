/*
 * Links WebView page events to the fragment's views. When a page starts, it runs the injected
 * script; when the page finishes, it hides the progress indicator and shows the WebView.
 */
package gg.beltaza.presentation.choose_options

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.navigation.ScriptResultCallback

class PageLoadClient(val fragment: ChooseOptionsFragment, val script: String) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.chooseOptionsProgressIndicator.isGone = true
        fragment.webView.isVisible = true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Runs before the page finishes loading.
        fragment.webView.evaluateJavascript(script, ScriptResultCallback())

    }
}
