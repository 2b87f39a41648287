package app.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Wraps the String serializer without overriding either transform, so JSON passes through
 * unchanged.
 */
object StringSerializer : JsonTransformingSerializer<String>(String.serializer())
