// Stands in for the shop's backend: its Socket.IO server for live order events. Engine.IO 4 / Socket.IO 5 over HTTP
// long-polling only (the handshake offers no upgrades): handshake, namespace connect, ping/pong, close, the "join" and
// "leave" events (a channel name, or JSON text of a list of names), and events sent to the sockets in a channel.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.*
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SocketIo(private val shop: ShopServer, private val pingInterval: Long = 25_000, private val pingTimeout: Long = 20_000) {
    private inner class Session(val sid: String) {
        val queue = LinkedBlockingQueue<String>()
        val rooms: MutableSet<String> = ConcurrentHashMap.newKeySet()
        @Volatile var nextPing = System.currentTimeMillis() + pingInterval
        @Volatile var lastSeen = System.currentTimeMillis()
    }

    private val sessions = ConcurrentHashMap<String, Session>()

    /** Sends an event to every socket that joined [channel]. */
    fun emit(channel: String, event: String, data: JsonElement) {
        val packet = "42" + buildJsonArray { add(event); add(data) }
        sessions.values.filter { channel in it.rooms }.forEach { it.queue.add(packet) }
    }

    fun handle(ex: HttpExchange, q: Map<String, String>) {
        if (q["EIO"] != "4" || q["transport"] != "polling") return reply(ex, 400, """{"code":0,"message":"Transport unknown"}""")
        val now = System.currentTimeMillis()
        val sid = q["sid"]
        if (sid == null) {
            if (ex.requestMethod != "GET") return reply(ex, 400, """{"code":2,"message":"Bad handshake method"}""")
            // Stale sessions are dropped only here, when another client handshakes, and pongs are
            // never checked; an Engine.IO server instead closes a session whose pong is late by
            // more than pingTimeout.
            sessions.values.removeIf { now - it.lastSeen > pingInterval + pingTimeout * 2 }
            val s = Session(shop.newId(20)).also { sessions[it.sid] = it }
            return reply(ex, 200, "0" + buildJsonObject {
                put("sid", s.sid); putJsonArray("upgrades") {}
                put("pingInterval", pingInterval); put("pingTimeout", pingTimeout); put("maxPayload", 1_000_000)
            })
        }
        val s = sessions[sid] ?: return reply(ex, 400, """{"code":1,"message":"Session ID unknown"}""")
        s.lastSeen = now
        if (ex.requestMethod == "POST") {
            // The whole body is read and split with no size check against the advertised
            // maxPayload, where an Engine.IO server rejects a larger payload.
            ex.requestBody.readBytes().decodeToString().split('\u001e').forEach { receive(s, it) }
            return reply(ex, 200, "ok")
        }
        // Long poll: answer when there is something to send or when a ping is due.
        val out = mutableListOf<String>()
        // A second GET for the same sid is served like the first; an Engine.IO server treats an
        // overlapping poll as an error and closes the session.
        s.queue.poll((s.nextPing - now).coerceAtLeast(0), TimeUnit.MILLISECONDS)?.let { out += it }
        s.queue.drainTo(out)
        if (System.currentTimeMillis() >= s.nextPing) {
            out += "2"
            s.nextPing = System.currentTimeMillis() + pingInterval
        }
        reply(ex, 200, out.ifEmpty { listOf("6") }.joinToString("\u001e"))
        s.lastSeen = System.currentTimeMillis()
    }

    private fun receive(s: Session, packet: String) {
        when {
            packet == "1" -> { sessions.remove(s.sid); s.queue.add("6") }
            packet == "2" -> s.queue.add("3")
            packet.startsWith("40") -> s.queue.add(
                if (packet.startsWith("40/")) "44${packet.drop(2).substringBefore(',')},{\"message\":\"Invalid namespace\"}"
                else "40{\"sid\":\"${shop.newId(20)}\"}"
            )
            packet.startsWith("41") -> s.rooms.clear()
            packet.startsWith("42") -> {
                val ack = packet.drop(2).substringBefore('[')
                val args = runCatching { Json.parseToJsonElement(packet.drop(2 + ack.length)).jsonArray }.getOrNull() ?: return
                val event = args.getOrNull(0)?.jsonPrimitive?.content
                val channels = args.drop(1).flatMap { arg ->
                    val text = (arg as? JsonPrimitive)?.content.orEmpty()
                    if (text.startsWith("[")) runCatching { Json.parseToJsonElement(text).jsonArray.map { it.jsonPrimitive.content } }.getOrElse { emptyList() }
                    else listOf(text)
                }
                when (event) {
                    "join" -> s.rooms += channels
                    "leave" -> s.rooms -= channels.toSet()
                }
                if (ack.isNotEmpty()) s.queue.add("43$ack[]")
            }
        }
    }

    private fun reply(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "text/plain; charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
