package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Throws IllegalArgumentException when no value is stored under AndroidViewModelFactory.APPLICATION_KEY.
 */
internal fun CreationExtras.getApplication(): Application =
    requireNotNull(this[AndroidViewModelFactory.APPLICATION_KEY])
