package app.network

import android.util.Log

import io.socket.emitter.Emitter.Listener as a_3

class SocketErrorListener(private val socketTitle: String) : a_3 {
    override fun call(vararg args: Any?) {
        // Only logs; the error arguments are not passed on anywhere.
        Log.d("WebSocketChannel", "$socketTitle socket: connection error: $args")
    }
}
