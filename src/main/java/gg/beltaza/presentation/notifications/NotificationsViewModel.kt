/*
 * Builds the paged notification list shown to the user, plus two account helpers. Login state is
 * read from whether the repository's user value is non-null, and it switches between the live
 * paging stream and an empty one. Each notification is then mapped to a NotificationItem with a
 * title chosen by its type and a relative timestamp. The result is exposed as a flow cached in the
 * view model scope. A saved-state flag records that notifications exist so later checks can skip
 * the request; it is cleared whenever the user is logged out.
 */
package gg.beltaza.presentation.notifications

import android.icu.text.SimpleDateFormat
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import app.notification.model.Notification
import app.notifications.NotificationItem
import user.model.UserRepository
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val state: SavedStateHandle
) : ViewModel() {
    /**
     * distinctUntilChanged lets the switchMap below react only when login state flips, not on
     * every user update.
     */
    private val isLoggedIn =
        userRepository.user
            .map {
                it != null
            }
            .distinctUntilChanged()

    /**
     * The pageSize of 62 only reaches the source as load params; NotificationsListPagingSource
     * does not read it and asks for 20 per call.
     */
    private val pager =
        Pager(
            config =
            PagingConfig(
                pageSize = 62
            ),
            pagingSourceFactory = { NotificationsListPagingSource(userRepository) }
        )

    private val notifications = pager.flow.asLiveData()

    /**
     * Pattern for createdAt: date and time with milliseconds and a numeric zone offset; text that
     * does not match makes parse throw.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

    private val switched =
        isLoggedIn.switchMap {
            if (it) {
                notifications
            } else {
                // Dropping the flag means a later login asks the server again in hasNotifications.
                state.remove<Boolean>("hasNotifications")
                MutableLiveData(PagingData.empty<Notification>())
            }
        }

    private val pagingData =
        switched.map { pagingData ->
            pagingData.map {
                // A type string that matches no key falls back to newMessage, so every
                // notification gets a title.
                val type = NotificationType.values().firstOrNull { type -> type.key == it.type } ?: NotificationType.newMessage

                val text =
                    when (type) {
                        NotificationType.orderExecutorChanged -> {
                            "New PRO assigned to order ${it.data.messageData.orderId}"
                        }

                        NotificationType.orderInProgress -> {
                            "Matched! PRO has been found for order" +
                                " ${it.data.messageData.orderId}"
                        }

                        NotificationType.orderInSearch -> {
                            "Matching with a PRO for order ${it.data.messageData.orderId}"
                        }

                        NotificationType.orderInCheck -> {
                            "Order ${it.data.messageData.orderId} completed!"
                        }

                        NotificationType.orderIsProcessed -> {
                            "Order ${it.data.messageData.orderId} is being processed"
                        }

                        NotificationType.newMessage -> {
                            "New message for order ${it.data.messageData.orderId}"
                        }
                    }
                val date = dateFormat.parse(it.createdAt)
                // Resolution is whole minutes with abbreviated units, so a notification 90 seconds
                // old shows as one minute ago.
                val timestampFormatted =
                    DateUtils.getRelativeTimeSpanString(
                        date.time,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString()

                NotificationItem(
                    id = it.id,
                    title = text,
                    messageText = it.data.messageData.text,
                    itemImageUrl = it.data.messageData.picture,
                    orderId = it.data.messageData.orderId,
                    notificationType = type,
                    formattedDate = timestampFormatted
                )
            }
        }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that comes back gets them
     * without reloading from page 0.
     */
    val pagingDataFlow: Flow<PagingData<NotificationItem>> =
        pagingData.asFlow().cachedIn(viewModelScope)

    /**
     * Needs createPasswordInput and its email; if either is null it returns without any request.
     * Otherwise it fetches a reset token for that email, then sets the new password with it, and
     * exceptions from either call reach the caller.
     */
    suspend fun createPassword(newPassword: String) {
        val input = userRepository.createPasswordInput ?: return
        val email = input.email ?: return
        val passwordToken = userRepository.getResetPasswordToken(email)
        userRepository.resetPassword(email, newPassword, passwordToken)
    }

    // Only a stored true skips the request; a stored false is checked again.
    suspend fun hasNotifications() = try {
        // A null user value gives false without a request; any exception also gives
        // false.
        userRepository.user.value != null && (
            state.get<Boolean>("hasNotifications") == true ||
                userRepository.getNotifications(1).isNotEmpty().also { state["hasNotifications"] = it }
            )
    } catch (exception: Exception) {
        // A failure stores nothing, so the next call makes the request again.
        false
    }
}
