package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * The root ConstraintLayout is the only field, and getRoot returns the instance passed to the
 * constructor.
 */
public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
