/*
 * Inflates the force_update_app layout and holds its root and its single button. inflate() is the
 * only way to build this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;

/**
 * Binds the full-screen force-update dialog, layout force_update_app: its button opens the store.
 */
public final class ForceUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forceUpdateAppButton;

  private ForceUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull Button forceUpdateAppButton) {
    this.rootView = rootView;
    this.forceUpdateAppButton = forceUpdateAppButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateAppBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and added to parent by hand only when attachToParent
    // is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.force_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
    return new ForceUpdateAppBinding((LinearLayout) root, root.findViewById(R.id.force_update_app_button));
  }
}
