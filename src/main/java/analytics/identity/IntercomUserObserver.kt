/*
 * Mirrors the observed user into Intercom and UXCam: a non-null user logs into Intercom as
 * identified by email and ID, and its ID becomes the UXCam identity, while a null user logs into
 * Intercom as unidentified.
 */
package analytics.identity

import androidx.lifecycle.Observer
import com.uxcam.UXCam
import gg.beltaza.IntercomIdentifiedCallback
import gg.beltaza.IntercomUnidentifiedCallback
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import user.model.User

class IntercomUserObserver : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            // The same ID string goes to both Intercom and UXCam.
            val userId = user.id.toString()

            val registration = Registration
                .create()
                .withEmail(user.email)
                .withUserId(userId)

            val intercomClient = Intercom.client()
            intercomClient.loginIdentifiedUser(registration, IntercomIdentifiedCallback())

            UXCam.setUserIdentity(userId)
        } else {
            val intercomClient = Intercom.client()
            intercomClient.loginUnidentifiedUser(IntercomUnidentifiedCallback())
        }
    }
}
