/*
 * Binds a layout consisting of one TextView. bind casts the given view once and passes it for both
 * constructor arguments, so rootView also refers to that same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView; titleView and subtitleView name that same view.
 */
public final class TwoTextViewsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public TwoTextViewsBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextViewsBinding bind(@NonNull View rootView) {
    return new TwoTextViewsBinding((TextView) rootView, (TextView) rootView);
  }
}
