/*
 * Binds a layout whose root is a ConstraintLayout holding two buttons. bind looks each button up
 * by id, in a fixed order, and builds the binding only if both are found; otherwise it throws,
 * naming the resource of the first button it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Holds the root ConstraintLayout and its two buttons; getRoot returns the instance passed to the
 * constructor.
 */
public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button resetPasswordLater;

  @NonNull
  public final Button resetPasswordOpenEmail;

  public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2) {
    this.rootView = rootView;
    this.resetPasswordLater = button;
    this.resetPasswordOpenEmail = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the view that was missing.
    missingId: {
      id = R.id.reset_password_later;
      Button resetPasswordLater = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLater == null) {
        break missingId;
      }

      id = R.id.reset_password_open_email;
      Button resetPasswordOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordOpenEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ButtonPairBinding((ConstraintLayout) rootView, resetPasswordLater,
          resetPasswordOpenEmail);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
