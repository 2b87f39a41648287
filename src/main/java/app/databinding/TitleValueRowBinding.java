/*
 * Binds a row whose root is a LinearLayout holding a title TextView and a value TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;

public final class TitleValueRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  public TitleValueRowBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleValueRowBinding bind(@NonNull View rootView) {
    // Both children come from plain findViewById with no presence check, so whatever it returns is
    // stored. The count id fills titleView and the game id fills valueView.
    return new TitleValueRowBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.search_products_header_count),
        rootView.findViewById(R.id.search_products_header_game));
  }
}
