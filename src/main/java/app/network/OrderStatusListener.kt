/*
 * Serves two roles chosen by type. With 0, payload is the WebSocketChannel, and a status-change
 * event is turned into a NotificationMessage published on the channel. With any other value,
 * payload is a socket title and the call only logs that the socket disconnected.
 */
package app.network

import android.util.Log

import app.notification.model.NotificationMessage as OrderStatusChangeData

import io.socket.emitter.Emitter

import org.json.JSONObject

class OrderStatusListener(
    val type: Int,
    val payload: Any
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when(type) {
            0 -> {
                args.firstOrNull()?.let {
                    val client = payload as WebSocketChannel
                    (it as? JSONObject)?.let { jsonObject ->
                        Log.d(
                            "WebSocketChannel",
                            "on order_status_changed: $jsonObject"
                        )
                        (jsonObject["newStatus"] as? Int)?.let { newStatus ->
                            (jsonObject["oldStatus"] as? Int)?.let { oldStatus ->
                                (jsonObject["orderId"] as? String)?.let { orderId ->
                                    val data = OrderStatusChangeData(
                                        orderId,
                                        oldStatus,
                                        newStatus
                                    )
                                    // postValue hands the change to observers on the main thread;
                                    // a newer post before delivery replaces it.
                                    client.orderStatusChanges.postValue(data)
                                }
                            }
                        }
                    }
                }
            }
            else -> { Log.d("WebSocketChannel", "${payload as String} socket: disconnected") }
        }
    }

}
