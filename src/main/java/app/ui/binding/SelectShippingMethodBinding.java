/*
 * View binding taking a FrameLayout root and a SelectShippingMethodWidget; only the frame is
 * stored, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.SelectShippingMethodWidget;

public final class SelectShippingMethodBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SelectShippingMethodBinding(@NonNull FrameLayout rootView,
      @NonNull SelectShippingMethodWidget widget) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
