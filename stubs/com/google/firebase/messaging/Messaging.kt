// Stand-ins for Firebase Messaging and its internal lambdas under shrunk names (Firebase
// Messaging is not available here): the members the merged dispatchers use.
package com.google.firebase.messaging

import android.content.Context
import android.content.SharedPreferences
import tasks.TaskSource
import java.util.ArrayDeque

class FirebaseMessaging(val d: Context)

class f0_2(val kind: Int, val target: Any?)

class t_2(val context: Context, val enabled: Boolean, val task: TaskSource<Void>) : Runnable {
    override fun run() {
        task.setResult(null)
    }
}

class x_2(val a: SharedPreferences, val b: String, val c: String, val d: ArrayDeque<String> = ArrayDeque())

class n_2 {
    fun a(): Any? = null
}
