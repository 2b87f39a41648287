/*
 * View binding for a payment-methods screen: the constructor stores a coordinator root, a frame
 * container, a linear progress indicator, a payment methods list and a toolbar, and getRoot hands
 * back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.stripe.android.view.PaymentMethodsRecyclerView;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final PaymentMethodsRecyclerView paymentMethodsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Parameter order differs from field order: rootView comes first and root second, both
   * CoordinatorLayouts, so swapping them compiles but changes what getRoot returns.
   */
  public PaymentMethodsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout root,
      @NonNull FrameLayout container, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull PaymentMethodsRecyclerView paymentMethodsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progressIndicator = progressIndicator;
    this.paymentMethodsList = paymentMethodsList;
    this.toolbar = toolbar;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
