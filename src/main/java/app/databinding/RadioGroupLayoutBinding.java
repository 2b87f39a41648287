/*
 * Offers only bind: one lookup of the radio group, a NullPointerException naming its id when the
 * group is absent, and a LinearLayout cast of the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binding of payment_method_list: a LinearLayout root and the radio group the payment methods go in.
 */
public final class RadioGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup paymentDetailsMethodsRadioGroup;

  /**
   * The second argument becomes paymentDetailsMethodsRadioGroup; no lookup or check happens here.
   */
  public RadioGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup child) {
    this.rootView = rootView;
    this.paymentDetailsMethodsRadioGroup = child;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupLayoutBinding bind(@NonNull View rootView) {
    // With one required view no id variable or labeled block is needed, and the id is written out
    // again for the message.
    RadioGroup group = ViewBindings.findChildViewById(rootView, R.id.payment_details_methods_radio_group);
    if (group == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.payment_details_methods_radio_group)));
    }
    // The root cast runs after the lookup, so a missing group is reported before a wrong root type
    // can throw ClassCastException.
    return new RadioGroupLayoutBinding((LinearLayout) rootView, group);
  }
}
