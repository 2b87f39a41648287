package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.ViewBinding;

/**
 * A form with an input field, a submit button and a progress indicator under a RelativeLayout
 * root. This class only holds the references.
 */
public final class ProgressFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  public ProgressFormBinding(@NonNull RelativeLayout rootLayout, @NonNull EditText inputField,
      @NonNull Button submitButton, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
