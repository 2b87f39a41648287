/*
 * Picks the PaymentAccount subtype from the object field: linked_account and
 * financial_connections.account decode as FinancialConnectionsAccount.
 */
package app.serialization

import com.stripe.android.financialconnections.model.BankAccount
import com.stripe.android.financialconnections.model.FinancialConnectionsAccount
import com.stripe.android.financialconnections.model.PaymentAccount

import kotlinx.serialization.KSerializer

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import kotlinx.serialization.json.JsonElement

object PaymentAccountSerializer : JsonContentPolymorphicSerializer<PaymentAccount>(PaymentAccount::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out PaymentAccount> {
        // There is no error branch; any other object value, or a missing field, decodes as
        // BankAccount.
        return when (element.jsonObject["object"]?.jsonPrimitive?.content) {
            "linked_account",
            "financial_connections.account" -> { FinancialConnectionsAccount.serializer() }
            else -> { BankAccount.serializer() }
        }
    }
}
