/*
 * Sends a tracking event to the presenter, with clear set and location "text_changed", on every
 * text change. Only onTextChanged acts; the before and after hooks do nothing.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import app.analytics.TextTrackingPresenter

class TextChangeWatcher(val presenter: TextTrackingPresenter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        presenter.track(clear = true, location = "text_changed")
    }

    override fun afterTextChanged(s: Editable) {
    }
}
