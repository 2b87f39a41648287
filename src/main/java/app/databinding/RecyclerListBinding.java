package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Exposes a main and a secondary recycler view under a ConstraintLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryList;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearProgressIndicator recyclerListProgressIndicator,
      @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
