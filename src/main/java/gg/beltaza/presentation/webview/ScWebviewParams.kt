/*
 * Parcelable navigation argument that holds the URL to load and the toolbar title.
 */
package gg.beltaza.presentation.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScWebviewParams(
    val url: String,
    val title: String,
) : Parcelable
