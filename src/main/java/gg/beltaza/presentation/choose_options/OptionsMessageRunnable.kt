/*
 * Handles a message string from the options web page. It takes the "0" entry of the JSON and tries
 * to read a total price for analytics. It then reports a "stage2_options_chosen" event and
 * navigates to payment details, passing the raw options along with the fragment's navigation
 * arguments.
 */
package gg.beltaza.presentation.choose_options

import android.util.Log
import androidx.navigation.fragment.findNavController
import gg.beltaza.model.order.PaymentOptionsData
import kotlinx.serialization.json.Json
import app.navigation.ActionNavigationChooseOptionsToPaymentDetails
import org.json.JSONObject
import unnamed.PaymentDetailsParams

class OptionsMessageRunnable(
    private val fragment: ChooseOptionsFragment,
    private val message: String,
) :
    Runnable {

    override fun run() {
        // This throws if the message isn't a JSON object or has no "0" key, and nothing here
        // catches it.
        val options = JSONObject(message).get("0")
        // With lenient parsing and ignored unknown keys, extra or loosely formatted fields in the
        // payload don't stop the price from being read.
        val decoder: Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        // This default is what gets reported when decoding fails.
        var cost = 0.0
        try {
            cost =
                decoder.decodeFromString(PaymentOptionsData.serializer(), options.toString()).totalPrice
        } catch (e: Exception) {
            // cost stays 0.0 when the options can't be parsed
        }
        Log.d("Choose options", options.toString())
        val product = fragment.args.input.productViewModel
        val viewModel = fragment.viewModel
        viewModel.analytics.reportEvent(
            "stage2_options_chosen",
            buildMap {
                put("item name", product.title)
                put("cost", cost)
                // The category and game names are added only when non-null, so the event carries
                // two to four entries.
                fragment.args.input.category?.title?.let {
                    put("category name", it)
                }
                fragment.args.input.game?.title?.let {
                    put("game name", it)
                }
            }
        )

        // The options go on as the raw JSON string, so the payment screen gets every field,
        // including ones the decoder ignored.
        val paymentParams =
            PaymentDetailsParams(
                options.toString(),
                fragment.args.input.productViewModel,
                fragment.args.input.game,
                fragment.args.input.category,
                fragment.args.input.referralCode
            )
        fragment.findNavController().navigate(
            ActionNavigationChooseOptionsToPaymentDetails(paymentParams, null, null)
        )
    }
}
