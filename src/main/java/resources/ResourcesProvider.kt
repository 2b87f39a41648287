package resources

import android.content.Context

/**
 * Hands the application context to ViewModels that format text from resources.
 */
class ResourcesProvider(val context: Context)
