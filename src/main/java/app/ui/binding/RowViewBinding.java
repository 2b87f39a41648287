/*
 * View binding for a row of title, subtitle and description text plus an icon, each stored
 * straight from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RowViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Three TextView parameters share a type, so the order description, subtitle, title must be
   * kept; the icon comes last though it is the second field.
   */
  public RowViewBinding(@NonNull View rootView, @NonNull TextView descriptionText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
