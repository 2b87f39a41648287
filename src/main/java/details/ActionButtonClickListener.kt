/*
 * Any click on the attached view opens the Intercom message composer through the SDK's shared
 * client, whichever view was clicked.
 */
package details

import android.view.View
import io.intercom.android.sdk.Intercom

/** Opens the support chat from the product details screen. */
class ActionButtonClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Intercom.client().displayMessageComposer()
    }
}
