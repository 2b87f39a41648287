/*
 * Keeps shared helpers as fields of one instance reached through the static companion field.
 * getInstance dereferences that field with !!, so instance must be assigned before any caller asks
 * for it, or a NullPointerException is thrown. getSessionStore and getRecorder create their object
 * on the first call and return the same one afterwards.
 */
package app.analytics

import app.screenaction.ScreenActionCapture
import app.gesture.GestureContentHolder
import app.gesturecontent.GestureContentRepository
import app.gesturecontent.SessionStore
import app.mapping.Mapper

import com.google.android.gms.internal.measurement.b4_2
import com.uxcam.screenaction.compose.b_2
import com.uxcam.screenaction.compose.d_2

class ServiceLocator {
    companion object {
        @JvmField
        var instance: ServiceLocator? = null

        @JvmStatic
        fun getInstance(): ServiceLocator = instance!!
    }

    fun getPrivacyMapper(): Mapper? = mapper

    private var analytics: b4_2? = null
    private var repository: GestureContentRepository? = null
    private var recorder: GestureContentHolder? = null
    private var mapper: Mapper? = null
    private var screenRecorder: d_2? = null
    private var composeRecorder: b_2? = null
    private var eventSink: ScreenActionCapture? = null
    private var sessionStore: SessionStore? = null

    fun getSessionStore(): SessionStore {
        if (sessionStore == null) {
            sessionStore = SessionStore()
        }
        return sessionStore!!
    }

    fun getRecorder(): GestureContentHolder? {
        if (recorder == null) {
            // The repository is created only when absent, so the holder built here wraps the
            // single stored repository.
            if (repository == null) {
                repository = GestureContentRepository()
            }
            recorder = GestureContentHolder(repository!!)
        }
        return recorder
    }
}
