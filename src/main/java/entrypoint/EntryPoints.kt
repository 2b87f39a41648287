/*
 * Resolves a Hilt entry point of the requested type from any Context by first finding the
 * Application that holds the Hilt component.
 */
package entrypoint

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.EntryPoints

/**
 * Looks up the [Application] behind [context] and returns the entry point of type [T] from it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
    val appContext = context.applicationContext

    val application = if (appContext is Application) {
        appContext
    } else {
        var applicationContext = appContext
        // Unwraps nested ContextWrappers through baseContext until it reaches an Application or a
        // non-wrapper; a non-wrapper makes the cast below fail and throw.
        while (applicationContext is ContextWrapper && applicationContext !is Application) {
            applicationContext = applicationContext.baseContext
        }

        applicationContext as? Application
            ?: throw IllegalStateException("Could not find an Application in the given context: $appContext")
    }
    return EntryPoints.get(
        application,
        entryPoint
    ) as T
}
