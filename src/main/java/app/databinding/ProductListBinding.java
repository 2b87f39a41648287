package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the product list's recycler, its action and cancel buttons, the containers and the
 * nested password form binding. Every view is supplied by the caller.
 */
public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final SavePasswordBinding passwordForm;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout bottomContainer;

  public ProductListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull SavePasswordBinding passwordForm, @NonNull RelativeLayout container,
      @NonNull RecyclerView recycler, @NonNull Button cancelButton,
      @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.button = button;
    this.passwordForm = passwordForm;
    this.container = container;
    this.recycler = recycler;
    this.cancelButton = cancelButton;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
