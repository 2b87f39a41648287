/*
 * Fragment lifecycle callback that keeps the given config repository as its ConfigProvider.
 */
package app.capture

import androidx.fragment.app.FragmentManager

class FragmentLifecycleTracker(uxConfigRepository: ConfigRepository) : FragmentManager.FragmentLifecycleCallbacks() {
    val repository: ConfigProvider = uxConfigRepository
}
