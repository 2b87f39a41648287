/*
 * Process-wide singleton holding one observable slot for a deep link kept as raw text.
 */
package app.bottomnav

import androidx.lifecycle.MutableLiveData

object DeepLinkStringHolder {
    val deepLinkString = MutableLiveData<String>()
}
