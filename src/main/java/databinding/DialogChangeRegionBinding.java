/*
 * Inflates the change region dialog layout and finds its four views by id. bind tries them in
 * order inside a labeled block; the first one not found breaks out, and the code after the block
 * throws with that view's resource name. Only when all four are found does it return the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the change region dialog: the two region choices, close and save.
 */
public final class DialogChangeRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeRegionEurope;

  @NonNull
  public final TextView changeRegionUsa;

  @NonNull
  public final TextView changeRegionClose;

  @NonNull
  public final Button changeRegionSave;

  private DialogChangeRegionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeRegionEurope, @NonNull TextView changeRegionUsa,
      @NonNull TextView changeRegionClose, @NonNull Button changeRegionSave) {
    this.rootView = rootView;
    this.changeRegionEurope = changeRegionEurope;
    this.changeRegionUsa = changeRegionUsa;
    this.changeRegionClose = changeRegionClose;
    this.changeRegionSave = changeRegionSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return bind(inflater.inflate(R.layout.dialog_change_region, null, false));
  }

  @NonNull
  public static DialogChangeRegionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.change_region_europe;
      TextView changeRegionEurope = ViewBindings.findChildViewById(rootView, id);
      if (changeRegionEurope == null) {
        break missingId;
      }
      id = R.id.change_region_usa;
      TextView changeRegionUsa = ViewBindings.findChildViewById(rootView, id);
      // Example: if the europe view exists but the usa one does not, id is change_region_usa here
      // and the message names it.
      if (changeRegionUsa == null) {
        break missingId;
      }
      id = R.id.change_region_close;
      TextView changeRegionClose = ViewBindings.findChildViewById(rootView, id);
      if (changeRegionClose == null) {
        break missingId;
      }
      id = R.id.change_region_save;
      // The save control must be a Button; the other three only need to be TextViews.
      Button changeRegionSave = ViewBindings.findChildViewById(rootView, id);
      if (changeRegionSave == null) {
        break missingId;
      }
      // Reached only with all four views found; the root is cast to LinearLayout.
      return new DialogChangeRegionBinding((LinearLayout) rootView, changeRegionEurope,
          changeRegionUsa, changeRegionClose, changeRegionSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
