package app.serialization

import com.stripe.android.financialconnections.model.BankAccount
import com.stripe.android.financialconnections.model.FinancialConnectionsAccount
import com.stripe.android.financialconnections.model.PaymentAccount

import kotlinx.serialization.KSerializer as b_2

import kotlinx.serialization.json.JsonContentPolymorphicSerializer as f_2
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import kotlinx.serialization.json.JsonElement

object PaymentAccountSerializer : f_2<PaymentAccount>(PaymentAccount::class) {
    override fun selectDeserializer(element: JsonElement): b_2<out PaymentAccount> {
        // "linked_account" and "financial_connections.account" give the same type. Any other
        // "object" value, or none at all, falls back to BankAccount.
        return when (element.jsonObject["object"]?.jsonPrimitive?.content) {
            "linked_account",
            "financial_connections.account" -> { FinancialConnectionsAccount.serializer() }
            else -> { BankAccount.serializer() }
        }
    }
}
