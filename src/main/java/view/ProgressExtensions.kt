/*
 * Pure aliases, so the progress and loading calls toggle the same flag.
 */
package view

import androidx.fragment.app.Fragment

/**
 * The payment screens' names for [showLoading]: the window takes no touches while a request runs.
 */
fun Fragment.showProgress() = showLoading()

fun Fragment.hideProgress() = hideLoading()
