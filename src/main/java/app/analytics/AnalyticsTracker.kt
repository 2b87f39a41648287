/*
 * Declares the calls for reporting named events and purchases to analytics.
 */
package app.analytics

import java.util.Currency

interface AnalyticsTracker {
    fun reportEvent(name: String, data: Map<String, Any>?)
    fun logPurchase(currency: Currency, amount: Double, orderId: String, itemId: Int?)
}
