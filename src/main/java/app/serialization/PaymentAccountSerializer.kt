package app.serialization

import com.stripe.android.financialconnections.model.BankAccount
import com.stripe.android.financialconnections.model.FinancialConnectionsAccount
import com.stripe.android.financialconnections.model.PaymentAccount

import cq.b_2

import hq.f_2
import hq.h_2

import kotlinx.serialization.json.JsonElement

object PaymentAccountSerializer : f_2<PaymentAccount>(PaymentAccount::class) {
    override fun a(element: JsonElement): b_2<out PaymentAccount> {
        // "linked_account" and "financial_connections.account" give the same type. Any other
        // "object" value, or none at all, falls back to BankAccount.
        return when (h_2.e(element)["object"]?.let { h_2.f(it) }?.b()) {
            "linked_account",
            "financial_connections.account" -> { FinancialConnectionsAccount.serializer() }
            else -> { BankAccount.serializer() }
        }
    }
}
