/*
 * Holds two optional coroutine Jobs, each null until assigned.
 */
package app.args

import kotlinx.coroutines.Job

class ArgPair {
    var first: Job? = null
    var second: Job? = null
}
