package app.serialization

import com.stripe.android.financialconnections.utils.MarkdownParser

import cq.b_2

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object MarkdownSerializer : b_2<String> {

    override val descriptor: eq.f_2
        get() = DESCRIPTOR

    override fun deserialize(decoder: fq.e_2): String {
        var value = decoder.p()
        // The regex pairs are applied in list order, so later rules see text already changed by
        // earlier ones.
        MarkdownParser.a.forEach { regex ->
            value = value.replace(regex.first, regex.second)
        }
        return value
    }

    /**
     * Encoding writes the string unchanged; the rewrite happens only when decoding.
     */
    override fun serialize(encoder: fq.f_2, value: String) {
        encoder.G(value)
    }

    private val DESCRIPTOR = PrimitiveSerialDescriptor(
        "MarkdownToHtml",
        eq.e_2.i_2
    )

}
