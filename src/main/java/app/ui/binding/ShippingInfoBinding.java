/*
 * View binding taking a ScrollView root and a ShippingInfoWidget; only the scroll view is stored,
 * and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.ShippingInfoWidget;

public final class ShippingInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ShippingInfoBinding(@NonNull ScrollView rootView,
      @NonNull ShippingInfoWidget widget) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
