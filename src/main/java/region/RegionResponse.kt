package region

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The region the server finds for the request's address; regionId is a Region code.
 */
@Serializable
data class RegionResponse(
    @SerialName("region_id")
    val regionId: Int
)
