/*
 * Declares loading and error LiveData streams with load and retry actions.
 */
package app.network

import androidx.lifecycle.LiveData

interface StateProvider {
    val loading: LiveData<*>
    val error: LiveData<*>

    fun load()
    fun retry()
}
