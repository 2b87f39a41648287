// Stand-ins for Stripe Financial Connections' account models (the Stripe SDK is not available
// here): the two serializable payment-account kinds.
package com.stripe.android.financialconnections.model

import kotlinx.serialization.Serializable

sealed class PaymentAccount

@Serializable
data class BankAccount(val id: String) : PaymentAccount()

@Serializable
data class FinancialConnectionsAccount(val id: String) : PaymentAccount()
