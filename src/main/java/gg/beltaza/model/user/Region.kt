/*
 * Maps each region to a numeric code and an ISO 4217 currency: Europe is 2 and EUR, Usa is 1 and
 * USD.
 */
package gg.beltaza.model.user

import java.util.Currency

enum class Region(val code: Int) {
    Europe(2), Usa(1);

    val id: Int
        get() = code

    val currency: Currency get() {
        return when (this) {
            Europe -> {
                Currency.getInstance("EUR")
            }
            Usa -> {
                Currency.getInstance("USD")
            }
        }
    }
}
