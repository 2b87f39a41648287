package screen

/**
 * The general web view's page messages have the order pages' shape.
 */
typealias JsPayload = deeplink.DeeplinkMessage
