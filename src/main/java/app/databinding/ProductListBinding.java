/*
 * Binds a notifications screen rooted in a ConstraintLayout. It offers only bind, so callers pass
 * an already inflated view. bind looks up six children and turns the included create-password view
 * into a SavePasswordBinding. The constructor stores the six results twice, under generic names
 * and under notifications-prefixed aliases. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by notifications_create_order; the same object as notificationsCreateOrder.
   */
  @NonNull
  public final Button button;

  /**
   * Nested binding, also reachable as notificationsCreatePassword; its own views were checked by
   * SavePasswordBinding.bind during this bind.
   */
  @NonNull
  public final SavePasswordBinding passwordForm;

  /**
   * Found by notifications_empty_state_container; the same object as
   * notificationsEmptyStateContainer.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Found by notifications_turn_on_notify; the same Button as notificationsTurnOnNotify.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Found by notifications_turn_on_state_container; the same LinearLayout as
   * notificationsTurnOnStateContainer.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button notificationsCreateOrder;

  @NonNull
  public final SavePasswordBinding notificationsCreatePassword;

  @NonNull
  public final RelativeLayout notificationsEmptyStateContainer;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final Button notificationsTurnOnNotify;

  @NonNull
  public final LinearLayout notificationsTurnOnStateContainer;

  /**
   * Each generic field and its notifications-prefixed twin are assigned from one argument and are
   * final, so they always hold the same object. The parameter order is button, form, empty-state
   * container, list, turn-on button, turn-on container.
   */
  public ProductListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull SavePasswordBinding passwordForm, @NonNull RelativeLayout container,
      @NonNull RecyclerView recycler, @NonNull Button cancelButton,
      @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.button = button;
    this.passwordForm = passwordForm;
    this.container = container;
    this.recycler = recycler;
    this.cancelButton = cancelButton;
    this.bottomContainer = bottomContainer;
    this.notificationsCreateOrder = button;
    this.notificationsCreatePassword = passwordForm;
    this.notificationsEmptyStateContainer = container;
    this.notificationsRecyclerView = recycler;
    this.notificationsTurnOnNotify = cancelButton;
    this.notificationsTurnOnStateContainer = bottomContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifications_create_order;
      Button notificationsCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCreateOrder == null) {
        break missingId;
      }

      id = R.id.notifications_create_password;
      View notificationsCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCreatePassword == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so a view missing inside the
      // included layout throws with that inner id, even when every outer id is present.
      SavePasswordBinding binding_notificationsCreatePassword = SavePasswordBinding.bind(notificationsCreatePassword);

      id = R.id.notifications_empty_state_container;
      RelativeLayout notificationsEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notifications_turn_on_notify;
      Button notificationsTurnOnNotify = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTurnOnNotify == null) {
        break missingId;
      }

      id = R.id.notifications_turn_on_state_container;
      LinearLayout notificationsTurnOnStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTurnOnStateContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups and the nested bind have
      // succeeded.
      return new ProductListBinding((ConstraintLayout) rootView, notificationsCreateOrder,
          binding_notificationsCreatePassword, notificationsEmptyStateContainer,
          notificationsRecyclerView, notificationsTurnOnNotify, notificationsTurnOnStateContainer);
    }
    // Reached only through a break, with id naming the outer lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
