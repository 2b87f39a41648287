package app.viewmodel

import android.app.Application
import androidx.lifecycle.s0_2

/**
 * Throws IllegalArgumentException when no value is stored under s0_2.a.
 */
internal fun f4.a_2.getApplication(): Application =
    requireNotNull(this[s0_2.a])
