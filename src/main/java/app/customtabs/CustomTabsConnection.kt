/*
 * Overrides f_2's connect callback a and onServiceDisconnected with empty bodies, so both events
 * are ignored.
 */
package app.customtabs

import android.content.ComponentName
import q.f_2

internal class CustomTabsConnection : f_2() {

    override fun a(componentName: ComponentName, customTabsClient: f_2.a) {
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
