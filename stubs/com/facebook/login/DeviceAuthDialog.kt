// Stand-in for Facebook's DeviceAuthDialog (the Facebook SDK is not available here).
package com.facebook.login

class DeviceAuthDialog {
    fun u() {}
}
