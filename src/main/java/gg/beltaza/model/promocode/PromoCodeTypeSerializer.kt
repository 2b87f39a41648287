/*
 * Converts PromoCodeType to its integer code and back; decoding an unknown code makes first throw
 * NoSuchElementException.
 */
package gg.beltaza.model.promocode

import app.network.EnumSerializer

class PromoCodeTypeSerializer : EnumSerializer<PromoCodeType>(
    serializer = { it.code },
    deserializer = { code -> PromoCodeType.values().first { it.code == code } }
)
