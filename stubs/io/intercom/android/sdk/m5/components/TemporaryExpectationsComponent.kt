// Stand-in for Intercom's temporary-expectations row (the Intercom SDK is not available here): it
// draws nothing.
package io.intercom.android.sdk.m5.components

fun TemporaryExpectationsComponent(temporaryExpectations: String) {}
