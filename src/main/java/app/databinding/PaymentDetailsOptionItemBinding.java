/*
 * Inflates payment_details_option_item and binds the title and value text views under its
 * RelativeLayout root, with getTitle and getValue returning those two fields. inflate does the
 * lookups and the construction itself and throws a NullPointerException naming the id when either
 * view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

public final class PaymentDetailsOptionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView paymentDetailsOptionTitle;

  @NonNull
  public final TextView paymentDetailsOptionValue;

  public PaymentDetailsOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paymentDetailsOptionTitle, @NonNull TextView paymentDetailsOptionValue) {
    this.rootView = rootView;
    this.paymentDetailsOptionTitle = paymentDetailsOptionTitle;
    this.paymentDetailsOptionValue = paymentDetailsOptionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public TextView getTitle() {
    return paymentDetailsOptionTitle;
  }

  @NonNull
  public TextView getValue() {
    return paymentDetailsOptionValue;
  }

  @NonNull
  public static PaymentDetailsOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and no parent layout params are applied;
    // the caller attaches it.
    View root = inflater.inflate(R.layout.payment_details_option_item, null, false);
    // id keeps the view being looked up so a failed lookup can be reported by name
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.payment_details_option_title;
      TextView paymentDetailsOptionTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentDetailsOptionTitle == null) {
        break missingId;
      }

      id = R.id.payment_details_option_value;
      TextView paymentDetailsOptionValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (paymentDetailsOptionValue == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported by id
      // before a wrong root type can throw ClassCastException.
      return new PaymentDetailsOptionItemBinding((RelativeLayout) root, paymentDetailsOptionTitle,
          paymentDetailsOptionValue);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
