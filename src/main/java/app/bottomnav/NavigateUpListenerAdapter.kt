/*
 * Wraps a Kotlin lambda as an AppBarConfiguration.OnNavigateUpListener. onNavigateUp() calls the
 * lambda and returns its result, and getFunctionDelegate() exposes the lambda so equals and
 * hashCode can compare adapters by it.
 */
package app.bottomnav

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

internal class NavigateUpListenerAdapter(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onNavigateUp(): Boolean = function()

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter)
            function == other.functionDelegate
        else false
    }

    override fun hashCode() = function.hashCode()
}
