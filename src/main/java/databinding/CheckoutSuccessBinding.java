/*
 * Wraps the inflated checkout success layout, keeping only its LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;

/**
 * Binds the checkout success screen, which has no views the code uses.
 */
public final class CheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CheckoutSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent gives the layout params; the fragment host attaches the root.
   */
  @NonNull
  public static CheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Inflating against the parent but unattached gives the root the parent's layout params; the
    // cast requires the layout's root to be a LinearLayout.
    return new CheckoutSuccessBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_checkout_success, parent, false));
  }
}
