/*
 * Process-wide singleton holding one observable slot for the latest deep link model.
 */
package app.bottomnav

import androidx.lifecycle.MutableLiveData
import gg.beltaza.model.deeplink.ScDeeplink

object DeepLinkDataHolder {
    val deepLinkData = MutableLiveData<ScDeeplink>()
}
