// Stand-in for androidx.browser's CustomTabsServiceConnection under its shrunk name (androidx
// browser is not on the build's class path): the callbacks a connection overrides; a stands for
// CustomTabsClient.
package q

import android.content.ComponentName

/**
 * Unlike androidx's CustomTabsServiceConnection, this class implements no ServiceConnection, so it
 * cannot be bound and nothing here calls a.
 */
abstract class f_2 {
    class a

    abstract fun a(componentName: ComponentName, customTabsClient: a)

    abstract fun onServiceDisconnected(name: ComponentName)
}
