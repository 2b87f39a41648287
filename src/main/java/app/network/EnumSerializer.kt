/*
 * Serializes an enum as a JSON integer through two caller-supplied functions, one mapping a value
 * to an Int on write and one mapping an Int back to a value on read.
 */
package app.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

open class EnumSerializer<T : Enum<*>>(
    private val serializer: (T) -> Int,
    private val deserializer: (Int) -> T
) : KSerializer<T> {
    override val descriptor =
        PrimitiveSerialDescriptor("PromoCodeType", PrimitiveKind.INT)
    /**
     * What happens for an Int with no matching value is decided entirely by the deserializer
     * function.
     */
    override fun deserialize(decoder: Decoder): T =
        deserializer.invoke(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeInt(serializer.invoke(value))
}
