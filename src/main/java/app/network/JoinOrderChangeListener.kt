/*
 * When fired, reads the current user and, if present, records its id on the channel and emits a
 * join for that user's order-change room; with no user it does nothing.
 */
package app.network

import user.model.User

import io.socket.emitter.Emitter

class JoinOrderChangeListener(private val client: WebSocketChannel) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        val user = client.userRepository.userData().value as User?
        if (user != null) {
            client.userId = user.id
            client.notificationSocket.emit(
                "join",
                "[\"App.Models.ClientOrder.Change.${client.userId}\"]"
            )
        }
    }

}
