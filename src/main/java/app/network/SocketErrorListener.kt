/*
 * Logs a connection error for the socket named by socketTitle and takes no other action.
 */
package app.network

import android.util.Log

import io.socket.emitter.Emitter

class SocketErrorListener(private val socketTitle: String) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.d("WebSocketChannel", "$socketTitle socket: connection error: $args")
    }
}
