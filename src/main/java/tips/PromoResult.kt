package tips

import kotlinx.serialization.Serializable

/**
 * The page where the tip is paid.
 */
@Serializable
data class PromoResult(
    val paymentUrl: String
)
