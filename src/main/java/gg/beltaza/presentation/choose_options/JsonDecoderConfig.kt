package gg.beltaza.presentation.choose_options

import kotlinx.serialization.json.JsonBuilder

// Settings for the Json instance that decodes option messages.
internal object JsonDecoderConfig : (JsonBuilder) -> Unit {

    /**
     * Only these two flags change; other builder settings keep their defaults.
     */
    override fun invoke(jsonBuilder: JsonBuilder) {
        with(jsonBuilder) {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
