package app.network

import cq.b_2

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/**
 * Enums travel as integers through the two supplied mapping functions. The descriptor name stays
 * the same for every subclass.
 */
open class EnumSerializer<T : Enum<*>>(
    private val serializer: (T) -> Int,
    private val deserializer: (Int) -> T
) : b_2<T> {
    override val descriptor =
        PrimitiveSerialDescriptor("PromoCodeType", eq.e_2.f_2)
    override fun deserialize(decoder: fq.e_2): T =
        deserializer.invoke(decoder.n())

    override fun serialize(encoder: fq.f_2, value: T) =
        encoder.C(serializer.invoke(value))
}
