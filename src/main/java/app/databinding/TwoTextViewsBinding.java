package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * The root is itself a TextView. titleView is a second text view held alongside it.
 */
public final class TwoTextViewsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  public TwoTextViewsBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
