// Stand-ins for Intercom's survey colours (the Intercom SDK is not available here).
package io.intercom.android.sdk.survey

import io.intercom.android.sdk.survey.model.SurveyCustomization

class SurveyUiColors

fun SurveyCustomization.toSurveyUiColors(): SurveyUiColors = SurveyUiColors()
