/*
 * Immutable bundle of a bitmap, its canvas, optional Flutter and map settings, and weakly held web
 * and map views.
 */
package app.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import app.map.GoogleMapConfig
import java.lang.ref.WeakReference
import kl.ScreenshotOptions
import app.flutter.views.FlutterViewReferences

/**
 * The views are held through WeakReference, so this value does not keep them alive. If
 * isAltScreenshotForWebView is left at its default of true, the arguments after it must be passed
 * by name.
 */
data class LegacyScreenshotConfig(
    val config: ScreenshotOptions?,
    val bitmap: Bitmap,
    val canvas: Canvas,
    val flutterConfig: FlutterViewReferences?,
    val googleMap: GoogleMapConfig?,
    val sdkInt: Int,
    val isAltScreenshotForWebView: Boolean = true,
    val webView: WeakReference<WebView>?,
    val isFlutter: Boolean,
    val googleMapView: WeakReference<View>?,
    val mapBitmap: Bitmap?,
)
