/*
 * Fans each analytics call out to several SDKs: AppMetrica, AppsFlyer, the measurement client
 * reached through se.a_2, the Facebook logger, and, for plain events, UXCam. logPurchase builds a
 * single-item ecommerce order for AppMetrica. It then sends the currency, amount and order id as
 * an AppsFlyer map and as Bundles for the other two. reportEvent gives the caller's map unchanged
 * to AppMetrica and AppsFlyer. Only the Bundle-based and UXCam calls get the added session link
 * and keys with spaces replaced. The only state kept is the Facebook logger, built from the
 * context at construction.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import c7.j_2
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.internal.measurement.e2_2
import com.uxcam.UXCam
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import java.math.BigDecimal
import java.util.Currency
import java.util.LinkedHashMap
import k7.f_2

internal class MultiSdkAnalytics(
    private val appContext: Context,
) : AnalyticsTracker {

    private val facebookLogger = AppEventsLogger(appContext)

    override fun logPurchase(currency: Currency, amount: Double, orderId: String, itemId: Int?) {
        val price = ECommercePrice(ECommerceAmount(amount, currency.currencyCode))
        // A null itemId becomes product id "-1". The cart quantity below is always 1.0.
        val product = ECommerceProduct(itemId?.toString() ?: "-1")
        val cartItem = ECommerceCartItem(product, price, 1.0)
        var ecommerceEvent = ECommerceEvent.purchaseEvent(ECommerceOrder(orderId, listOf(cartItem)))
        AppMetrica.reportECommerce(ecommerceEvent)


        AppsFlyerLib.getInstance().logEvent(
            appContext,
            "af_purchase",
            mapOf(
                "af_currency" to currency.currencyCode,
                "af_order_id" to orderId,
                "af_revenue" to amount,
                "UXCam_links" to UXCam.urlForCurrentSession()
            )
        )

        val bundle = Bundle()
        bundle.putString("currency", currency.currencyCode)
        bundle.putDouble("value", amount)
        // item_id carries the order id, so itemId reaches only AppMetrica.
        bundle.putString("item_id", orderId)
        bundle.putString("UXCam_links", UXCam.urlForCurrentSession())

        // Log the purchase through the measurement client.
        val measurement = se.a_2.a().a
        measurement.e(e2_2(measurement, null, "purchase", bundle, false))

        val params = Bundle()
        params.putString("fb_content_id", orderId)

        // Going through toString keeps the digits Double prints: 9.99 becomes exactly 9.99, not
        // the long binary expansion BigDecimal(Double) would give.
        val purchaseAmount = BigDecimal(amount.toString())
        val loggerImpl: j_2 = facebookLogger.a
        // Skipped while the logger is flagged as crashing; failures are handed to the crash handler.
        if (!w7.a_2.b(loggerImpl)) {
            try {
                if (f_2.a()) {
                    Log.w(
                        j_2.c,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                    )
                }
                loggerImpl.g(purchaseAmount, currency, params, false)
            } catch (e: Throwable) {
                w7.a_2.a(loggerImpl, e)
            }
        }
    }

    override fun reportEvent(name: String, data: Map<String, Any>?) {
        // Null data stays null, so no session link is added and the Bundle below stays empty. A
        // caller key named UXCam_links is overwritten by the current session URL.
        val uxcamExtra = data?.plus(mapOf("UXCam_links" to UXCam.urlForCurrentSession()))
        AppMetrica.reportEvent(name, data)
        AppsFlyerLib.getInstance().logEvent(appContext, name, data)

        val normalizedData = uxcamExtra?.let { extra ->
            LinkedHashMap<String, Any>().also { result ->
                for (key in extra.keys) {
                    // Null values are dropped. Keys that differ only by spaces collide: "a b" and
                    // "a_b" both become "a_b", and the one iterated later wins.
                    extra[key]?.let { result[key.replace(" ", "_")] = it }
                }
            }
        }

        val bundle = Bundle().apply {
            // Any value that is not a String is stored as a null string. A number such as 5
            // therefore reaches the measurement and Facebook calls as null.
            normalizedData?.forEach { (k, v) -> putString(k, v as? String) }
        }
        val measurement = se.a_2.a().a
        measurement.e(e2_2(measurement, null, name, bundle, false))
        facebookLogger.a.d(bundle, name)
        UXCam.logEvent(name, normalizedData)
    }
}
