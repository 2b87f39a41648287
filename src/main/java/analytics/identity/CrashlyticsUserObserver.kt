package analytics.identity

import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import user.model.User

class CrashlyticsUserObserver : Observer<User?> {
    override fun onChanged(user: User?) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // A null user clears the user ID with an empty one.
        firebaseCrashlytics.setUserId(user?.id?.toString().orEmpty())
    }
}
