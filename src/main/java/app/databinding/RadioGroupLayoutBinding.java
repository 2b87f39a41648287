package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayout; the root is the only view it exposes.
 */
public final class RadioGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RadioGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup child) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
