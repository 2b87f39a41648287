// Stand-ins for Intercom's team-presence state and avatars (the Intercom SDK is not available
// here): the avatars draw nothing.
package io.intercom.android.sdk.views.holder

class TeamPresenceState

fun TeamPresenceAvatars(teamPresenceState: TeamPresenceState) {}
