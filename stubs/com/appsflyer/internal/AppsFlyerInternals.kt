// Stand-ins for AppsFlyer SDK internals under their shrunk names (the SDK is not available here).
package com.appsflyer.internal

class AFa1dSDK {
    companion object {
        fun f(task: AFa1dSDK) {}
    }
}

class AFc1wSDK {
    companion object {
        fun c(task: AFc1wSDK) {}
    }
}
