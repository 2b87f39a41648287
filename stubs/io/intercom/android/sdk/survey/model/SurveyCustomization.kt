// Stand-in for Intercom's survey customization (the Intercom SDK is not available here).
package io.intercom.android.sdk.survey.model

import kotlin.jvm.internal.DefaultConstructorMarker

class SurveyCustomization(val a: String?, val b: String?, val flags: Int, marker: DefaultConstructorMarker?)
