/*
 * Chooses the Entry subtype from the JSON object's type field: text and image map to their
 * serializers. Any other value throws IllegalArgumentException with that value in its message, or
 * null when the field is absent.
 */
package app.serialization

import com.stripe.android.financialconnections.domain.Entry

import kotlinx.serialization.KSerializer

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import kotlinx.serialization.json.JsonElement

object EntrySerializer : JsonContentPolymorphicSerializer<Entry>(Entry::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out Entry> {
        // element.jsonObject throws IllegalArgumentException if the element is not a JSON object.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "text" -> { Entry.Text.serializer() }
            "image" -> { Entry.Image.serializer() }
            else -> {
                val type = element.jsonObject["type"]?.jsonPrimitive?.content
                throw IllegalArgumentException("Unknown type! $type")
            }
        }
    }
}
