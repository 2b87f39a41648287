package analytics.identity

import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import user.model.User

class CrashlyticsUserObserver : Observer<User?> {
    override fun onChanged(user: User?) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // For a null user this sets the literal string "null" as the user ID.
        firebaseCrashlytics.setUserId(user?.id.toString())
    }
}
