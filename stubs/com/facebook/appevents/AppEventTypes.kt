// Stand-ins for Facebook app-event types (the Facebook SDK is not available here).
package com.facebook.appevents

class AccessTokenAppIdPair(val accessToken: String?, val applicationId: String)

class AppEvent(val name: String)

/**
 * Facebook's enum has more reasons.
 */
enum class FlushReason { EXPLICIT, TIMER, EVENT_THRESHOLD }
