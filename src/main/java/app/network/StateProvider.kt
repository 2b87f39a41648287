package app.network

import androidx.lifecycle.z_2

/**
 * Exposes loading and error observables along with load and retry actions.
 */
interface StateProvider {
    val loading: z_2
    val error: z_2

    fun load()
    fun retry()
}
