package app.serialization

import com.stripe.android.financialconnections.domain.Entry

import cq.b_2

import hq.f_2
import hq.h_2

import kotlinx.serialization.json.JsonElement

object EntrySerializer : f_2<Entry>(Entry::class) {
    override fun a(element: JsonElement): b_2<out Entry> {
        // Picks the concrete serializer from the JSON "type" field. A missing or unrecognised type
        // throws, and the message includes the value found.
        return when (h_2.e(element)["type"]?.let { h_2.f(it) }?.b()) {
            "text" -> { Entry.Text.serializer() }
            "image" -> { Entry.Image.serializer() }
            else -> {
                val type = h_2.e(element)["type"]?.let { h_2.f(it) }?.b()
                throw IllegalArgumentException("Unknown type! $type")
            }
        }
    }
}
