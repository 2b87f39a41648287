/*
 * Serves two roles chosen by type. With 0, payload is the WebSocketChannel, and a JSONObject first
 * argument carrying string text and roomId becomes a chat message. With any other value, payload
 * is a socket title and the call only logs that the socket connected.
 */
package app.network

import android.util.Log

import app.notification.model.ChatMessage as NewMessageData

import io.socket.emitter.Emitter

import org.json.JSONObject

class NewMessageListener(
    val type: Int,
    val payload: Any
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when(type){
            0 -> {
                args.firstOrNull()?.let {
                    val client = payload as WebSocketChannel
                    (it as? JSONObject)?.let { obj ->
                        Log.d("WebSocketChannel", "on new_message: $obj")
                        (obj["text"] as? String)?.let { text ->
                            (obj["roomId"] as? String)?.let { roomId ->
                                val newMessageData = NewMessageData(text = text, orderId = roomId)
                                // postValue may be called from the socket's thread; observers
                                // receive the value on the main thread.
                                client.newMessages.postValue(newMessageData)
                            }
                        }
                    }
                }
            }
            else -> { Log.d("WebSocketChannel", "${payload as String} socket: connected") }
        }
    }
}
