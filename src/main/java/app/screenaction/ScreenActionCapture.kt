package app.screenaction

import app.action.ScreenAction
import app.action.UxCamView
import app.analytics.ServiceLocator
import app.capture.ScreenActionCallback
import app.compose.ComposeRoots
import app.text.ViewSystemProvider
import com.google.android.gms.internal.measurement.b4_2
import com.uxcam.screenaction.compose.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ScreenActionCapture(
    viewSystemScreenActionProvider: b4_2,
    composeScreenActionProvider: d_2,
    composeRootsProvider: com.uxcam.screenaction.compose.b_2
) : ScreenActionTracker, CoroutineScope {

    val viewSystemProvider: ViewSystemProvider = viewSystemScreenActionProvider
    val composeRoots: ComposeRoots = composeRootsProvider

    // A fresh job on the main dispatcher each time the context is read
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Builds a screen action for the view of the supplied [UxCamView] and hands it to
     * [callback]; the callback receives null when the action could not be built.
     */
    override fun onActivityTouchEvent(
        callback: ScreenActionCallback,
        uxCamView: UxCamView,
        scale: Float
    ) {
        val view = uxCamView.view.get()
        // Null when the view reference was cleared or no privacy mapper is registered; the try
        // below then fails and the callback receives null.
        val isPrivate: Boolean? = (if (view != null) {
            ServiceLocator.getInstance().getPrivacyMapper()?.isPrivate(view)
        } else {
            null
        })

        var screenAction: ScreenAction? = null
        try {
            // The reference is read a second time; if it was cleared in between, the throw is
            // caught and the callback receives null.
            val viewSystem = uxCamView.view.get()!!
            val action = ScreenAction(
                viewSystem.id,
                if (isPrivate!!) "" else (try{
                    viewSystem.resources.getResourceName(viewSystem.id)
                }catch (e: Exception){
                    ""
                }),
                uxCamView.rect,
                uxCamView.zIndex,
                if (isPrivate) "" else viewSystem.javaClass.name,
                uxCamView,
                b4_2.n(viewSystem.javaClass)
            )


            b4_2.p(
                viewSystem,
                action,
                isPrivate
            )

            action.eventType = "onTouchEvent"
            screenAction = action
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached once per touch.
        callback.invoke(screenAction)
    }
}
