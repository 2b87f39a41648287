// Stand-in for Firebase Messaging's encoder holder under its shrunk name (not available here).
package com.google.firebase.messaging

import nf.Serializer

object r {
    val a = Serializer()
}
