/*
 * Navigation action that carries no arguments. Each read of arguments builds a new empty Bundle.
 */
package notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import gg.beltaza.R

/**
 * The notifications screen's "create order" button: back to the catalogue to choose a product.
 */
class ActionNavigationNotificationsToOrderForm : NavDirections {
  override val actionId: Int = R.id.action_navigation_notifications_to_order_form

  override val arguments: Bundle
    get() = Bundle()
}
