/*
 * Inflates the payment method layout, whose root is the radio button itself, and wraps it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;

/**
 * Binds one payment method of the picker: a radio button and nothing more.
 */
public final class PaymentMethodRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private PaymentMethodRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached gives the button the parent's layout params; the
    // cast fails if the layout's root is not a RadioButton.
    RadioButton root = (RadioButton) inflater.inflate(R.layout.payment_method_radio_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return new PaymentMethodRadioButtonBinding(root);
  }
}
