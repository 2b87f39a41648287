package view

/**
 * Namespace holder for extension receivers.
 *
 * Its companion object is used as the receiver that groups related utility
 * extensions (like Toast helpers) under a single logical namespace.
 */
class ExtensionReceivers {

    /**
     * Receiver for Toast extensions.
     *
     * Functions like [showErrorToast] and [showToast] are declared on this
     * object to distinguish their scope and improve code organization.
     */
    companion object ExtensionReceiver
}
