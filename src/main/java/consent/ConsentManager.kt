/*
 * Declares operations to record, grant, set and read per-mode Google consent flags.
 */
package consent

import gg.beltaza.model.tracking.GoogleConsentMode

interface ConsentManager {

    fun markTrackingMessagePresented()
    fun grantAllConsents()

    fun getConsentModes(): Map<GoogleConsentMode, Boolean>

    fun isConsentGranted(): Boolean
    /**
     * Takes a LinkedHashMap, so callers must pass an insertion-ordered map.
     */
    fun setConsentModes(grantedModes: LinkedHashMap<GoogleConsentMode, Boolean>)
    fun getConsentString(): String
}
