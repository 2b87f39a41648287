/*
 * Binds a form whose root is a RelativeLayout holding an input field, a submit button and a linear
 * progress indicator. bind finds the three children by id in that order and builds the binding
 * only if all three exist; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

public final class ProgressFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Holds the same view as progressIndicator, because the constructor assigns its one indicator
   * argument to both fields.
   */
  @NonNull
  public final LinearProgressIndicator resetPasswordProgressIndicator;

  public ProgressFormBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText inputField,
      @NonNull Button submitButton, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.progressIndicator = progressIndicator;
    this.resetPasswordProgressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.reset_password_input;
      EditText resetPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInput == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.reset_password_progress_indicator;
      LinearProgressIndicator resetPasswordProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordProgressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ProgressFormBinding((RelativeLayout) rootView, resetPasswordInput,
          resetPasswordButton, resetPasswordProgressIndicator);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
