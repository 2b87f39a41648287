package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory as s0_2
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Throws IllegalArgumentException when no value is stored under s0_2.a.
 */
internal fun CreationExtras.getApplication(): Application =
    requireNotNull(this[s0_2.APPLICATION_KEY])
