// Stand-in for Facebook's AccessToken and its shrunk companion accessor b_2 (the Facebook SDK is
// not available here): there is no current token.
package com.facebook

class AccessToken {
    object b_2 {
        fun b(): AccessToken? = null
    }
}
