/*
 * Inflates the game list layout or wraps an existing view, and finds its RecyclerView by id.
 * inflate always goes through bind, so both paths fail the same way when the list view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gg.beltaza.R;

/**
 * Binds the game catalogue screen: its list of games under a ConstraintLayout root.
 */
public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameListRecyclerView;

  private ActivityGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameListRecyclerView) {
    this.rootView = rootView;
    this.gameListRecyclerView = gameListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but unattached; it is added below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    int id = R.id.game_list_recycler_view;
    // Searches the root's descendants, not the root itself.
    RecyclerView gameListRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (gameListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the id, so the absent view can be located in
      // the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout; bind on any other root throws
    // ClassCastException.
    return new ActivityGameListBinding((ConstraintLayout) rootView, gameListRecyclerView);
  }
}
