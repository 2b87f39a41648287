package app.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonTransformingSerializer as t_2

/**
 * One shared instance, built once from String.Companion.
 */
object StringSerializer : t_2<String>(String.serializer())
