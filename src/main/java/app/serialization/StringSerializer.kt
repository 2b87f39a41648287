package app.serialization

import hq.t_2

/**
 * One shared instance, built once from String.Companion.
 */
object StringSerializer : t_2<String>(dq.a_2.d(String.Companion))
