package analytics.identity

import androidx.lifecycle.Observer
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import user.model.User

class AppMetricaUserObserver : Observer<User?> {
    override fun onChanged(user: User?) {
        // A null user clears the profile ID, so later events are not tied to the last user.
        if (user == null) {
            AppMetrica.setUserProfileID(null)
        } else {
            // The profile ID is set before reporting so the email attribute is recorded against
            // this user.
            AppMetrica.setUserProfileID(user.id.toString())
            val userProfile = UserProfile.newBuilder()
                .apply(
                    Attribute
                        .customString("email")
                        .withValue(user.email)
                )
                .build()
            AppMetrica.reportUserProfile(userProfile)
        }
    }
}
