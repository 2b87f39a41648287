package tips

import kotlinx.serialization.Serializable

/**
 * The page where the tip is paid.
 */
@Serializable
data class TipResponse(
    val paymentUrl: String
)
