/*
 * Reading rewrites the decoded string through the pairs in MarkdownParser.a, applied one after
 * another in list order. Each pass replaces every match of a pair's first item with its second, so
 * later pairs see the output of earlier ones. Writing sends the string unchanged.
 */
package app.serialization

import com.stripe.android.financialconnections.utils.MarkdownParser

import kotlinx.serialization.KSerializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MarkdownSerializer : KSerializer<String> {

    /**
     * A getter, not an initializer, so it reads DESCRIPTOR only when called, after the object has
     * finished initializing.
     */
    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun deserialize(decoder: Decoder): String {
        var value = decoder.decodeString()
        MarkdownParser.a.forEach { regex ->
            value = value.replace(regex.first, regex.second)
        }
        return value
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    private val DESCRIPTOR = PrimitiveSerialDescriptor(
        "MarkdownToHtml",
        PrimitiveKind.STRING
    )

}
