package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the payment method picker: the radio group its methods are added to.
 */
public final class PaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup paymentDetailsMethodsRadioGroup;

  private PaymentMethodListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup paymentDetailsMethodsRadioGroup) {
    this.rootView = rootView;
    this.paymentDetailsMethodsRadioGroup = paymentDetailsMethodsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodListBinding bind(@NonNull View rootView) {
    RadioGroup group = ViewBindings.findChildViewById(rootView, R.id.payment_details_methods_radio_group);
    if (group == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.payment_details_methods_radio_group)));
    }
    return new PaymentMethodListBinding((LinearLayout) rootView, group);
  }
}
