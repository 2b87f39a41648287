/*
 * There is no bind method: inflate finds both buttons with root.findViewById and passes them
 * straight to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;

/**
 * Exposes two buttons under a ConstraintLayout root: the privacy sheet's layout two_buttons.
 */
public final class TwoButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public TwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params; false keeps the layout's own root as the
    // return value, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both buttons are searched for under the inflated root, so their ids must belong to this
    // layout.
    return new TwoButtonsBinding((ConstraintLayout) root, root.findViewById(R.id.first_button),
        root.findViewById(R.id.second_button));
  }
}
