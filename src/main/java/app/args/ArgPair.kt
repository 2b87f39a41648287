package app.args

import kotlinx.coroutines.Job as b1_2

/**
 * Both halves start null and can be set independently.
 */
class ArgPair {
    var first: b1_2? = null
    var second: b1_2? = null
}
