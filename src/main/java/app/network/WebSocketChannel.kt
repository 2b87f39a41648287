/*
 * Owns one Socket.IO socket created from the base URL and wires its connection and event listeners
 * at construction, before any connect. follow ties the connection to the signed-in user: it drops
 * the socket on sign-out and reconnects when the socket is down or the user's id differs from
 * userId. disconnect closes the socket whatever the user.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import app.notification.model.ChatMessage
import app.notification.model.NotificationMessage
import io.socket.client.IO
import io.socket.client.Socket
import user.model.User
import user.model.UserRepository

/**
 * The signed-in user's live order events over Socket.IO at the shop's base URL. On connect it
 * joins the user's order channel; new messages and status changes arrive on the socket's thread
 * and are posted to newMessages and orderStatusChanges.
 */
class WebSocketChannel(val userRepository: UserRepository, baseUrl: String) {
    /**
     * Starts at 0; follow compares the user's id with it to decide whether to reconnect.
     */
    var userId: Int = 0

    /**
     * IO.socket only creates the client and throws on a malformed URL; no connection is made until
     * follow calls connect.
     */
    val notificationSocket: Socket = IO.socket(baseUrl)

    val newMessages = MutableLiveData<ChatMessage>()

    val orderStatusChanges = MutableLiveData<NotificationMessage>()

    /**
     * Listeners are attached once here; connect and disconnect in follow reuse them, so each
     * reconnect runs the connect listeners again.
     */
    init {
        notificationSocket.on(Socket.EVENT_CONNECT, JoinOrderChangeListener(this))
        notificationSocket.on(Socket.EVENT_CONNECT, NewMessageListener(1, SOCKET_TITLE))
        notificationSocket.on(Socket.EVENT_DISCONNECT, OrderStatusListener(1, SOCKET_TITLE))
        notificationSocket.on(Socket.EVENT_CONNECT_ERROR, SocketErrorListener(SOCKET_TITLE))
        notificationSocket.on("new_message", NewMessageListener(0, this))
        notificationSocket.on("order_status_changed", OrderStatusListener(0, this))
    }

    /**
     * Connected while a user is signed in, and connected anew when another user signs in, so that
     * the channel joined on connect is that user's.
     */
    fun follow(user: User?) {
        if (user == null) {
            notificationSocket.disconnect()
        } else if (!notificationSocket.connected() || user.id != userId) {
            // Disconnecting first makes connect start a new session, so the connect listeners run
            // for the new user.
            notificationSocket.disconnect()
            notificationSocket.connect()
        }
    }

    fun disconnect() {
        notificationSocket.disconnect()
    }

    companion object {
        private const val SOCKET_TITLE = "notification"
    }
}
