/*
 * Keeps one process-wide set of shared objects and builds the screenshot component e_2 from them.
 * getInstance creates the holder lazily. Fields built at construction are shared by every later
 * build. The tracker, event cache, HTTP client and screenshot provider are made on first use
 * unless already set. buildComponent builds e_2 on its first call and hands back that same object
 * afterwards, so later changes to its inputs never reach it.
 */
package app.sdk

import app.webview.ScreenshotState
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.t0_2
import com.uxcam.screenshot.legacyscreenshot.b_2
import dj.k_2
import util.ScreenShotBitmapUtil
import nl.ActivityProvider
import screenshot.ScreenShotProviderImpl
import vl.a_2
import vl.e_2
import vl.f_2
import holder.ItemList

class SdkComponents {

    companion object {
        /**
         * instance is a public var. If it is set to null, the next getInstance creates a fresh
         * holder with new fields.
         */
        @JvmField
        var instance: SdkComponents? = null

        @JvmStatic
        fun getInstance(): SdkComponents {
            if (instance == null) instance = SdkComponents()
            return instance!!
        }
    }

    val events = b_2()
    val configStore = yl.c_2()
    val ulComponent = ul.c_2()
    /**
     * cache and the three executor fields are four separate k_2 objects, all built with the same
     * argument.
     */
    val cache = k_2(0)
    val pfComponent = pf.c_2()
    val emComponent = em.b_2(t0_2())
    val ioExecutor = k_2(0)
    val computeExecutor = k_2(0)
    val uiExecutor = k_2(0)
    val stateHolder = ScreenshotState()
    private var tracker: ItemList? = null
    val bundleRegistry = zl.b_2()
    val serializer = b4_2()
    var screenshotComponent: e_2? = null
    var connector: ScreenShotProviderImpl? = null
    var httpClient: am.c_2? = null

    private var eventCache: a_2? = null

    /**
     * Creates the a_2 on first call and returns that same object afterwards.
     */
    fun getEventCache(): a_2 {
        if (eventCache == null) {
            eventCache = a_2()
        }
        return eventCache!!
    }

    /**
     * Lazily created in the same way. buildComponent gets it through this getter, so the component
     * and later callers share one ItemList.
     */
    fun getTracker(): ItemList {
        if (tracker == null) {
            tracker = ItemList()
        }
        return tracker!!
    }

    fun buildComponent(): f_2 {
        // Once built, the component is returned as is, without checking httpClient or connector
        // again.
        if (screenshotComponent != null) return screenshotComponent!!

        // httpClient and connector are public vars, so a value set before the first build is used
        // instead of a new one.
        if (httpClient == null) {
            httpClient = am.c_2(configStore, events, uiExecutor, stateHolder, serializer)
        }
        // The local copy shadows the field so a non-null value can be passed on.
        val httpClient = httpClient!!
        val screenShotBitmap = ScreenShotBitmapUtil.getInstance()
        val tracker = getTracker()
        if (connector == null) {
            connector = ScreenShotProviderImpl(ScreenShotBitmapUtil.getInstance())
        }
        val defaultScreenShotProvider = connector!!

        // A Flutter host is recognised by any of its core classes being present.
        val isFirstFlutterApp = ActivityProvider.isClassPresent("io.flutter.app.FlutterApplication")
                || ActivityProvider.isClassPresent("io.flutter.embedding.android.FlutterView")
                || ActivityProvider.isClassPresent("io.flutter.embedding.engine.FlutterJNI")

        // configStore, events, uiExecutor and serializer reach e_2 only through httpClient.
        // stateHolder is passed both directly and through httpClient. getEventCache runs here, so
        // the cache exists even if nothing asked for it earlier.
        screenshotComponent = e_2(
            stateHolder,
            httpClient,
            emComponent,
            ioExecutor,
            computeExecutor,
            ulComponent,
            pfComponent,
            cache,
            screenShotBitmap,
            tracker,
            bundleRegistry,
            defaultScreenShotProvider,
            isFirstFlutterApp,
            getEventCache()
        )
        return screenshotComponent!!
    }
}
