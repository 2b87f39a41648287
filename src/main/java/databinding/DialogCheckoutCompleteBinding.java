/*
 * Wraps an inflated layout whose root must be a LinearLayout and keeps its continue button as a
 * public field. inflate builds the view tree and hands it to bind, which looks the button up under
 * the root and throws if it is absent, so a binding always holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the full-screen dialog shown once a purchase is complete, with its continue button.
 */
public final class DialogCheckoutCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  private DialogCheckoutCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckoutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to resolve against, and the
    // new view is not attached anywhere.
    return bind(inflater.inflate(R.layout.dialog_checkout_complete, null, false));
  }

  @NonNull
  public static DialogCheckoutCompleteBinding bind(@NonNull View rootView) {
    Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
    if (continueButton == null) {
      // The message carries the full resource name, in package:id/entry form, so it ends in
      // id/continue_button.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.continue_button)));
    }
    return new DialogCheckoutCompleteBinding((LinearLayout) rootView, continueButton);
  }
}
