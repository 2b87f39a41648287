/*
 * Maps each notification kind to the string key carried in a notification's type field, so the
 * view model can pick a title per kind.
 */
package gg.beltaza.presentation.notifications

enum class NotificationType(val key: String) {
    orderExecutorChanged("client_order_executor_was_changed"),
    orderInProgress("client_order_transferred_to_status_in_progress"),
    orderInSearch("client_order_transferred_to_status_in_search"),
    orderInCheck("client_order_transfered_to_status_in_check"),
    orderIsProcessed("client_order_is_being_processed"),
    newMessage("new_message"),
}
