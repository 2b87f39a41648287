/*
 * Binds fragment_product_list. inflate builds the tree, and bind finds the offer list, its
 * progress indicator and the category list, failing on the first one missing. Both lists are
 * stored twice, under a generic name and an id-derived alias. The indicator is stored only as
 * offerProgressIndicator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView offerListRecyclerView;

  @NonNull
  public final LinearProgressIndicator offerProgressIndicator;

  @NonNull
  public final RecyclerView productListCategoryRecyclerView;

  /**
   * Parameter order is root, main list, indicator, secondary list, and bind follows it; swapping
   * the two RecyclerView arguments still compiles and would exchange the offer and category lists.
   */
  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearProgressIndicator recyclerListProgressIndicator,
      @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryList = secondaryList;
    // recyclerView and offerListRecyclerView hold the same object, as do secondaryList and
    // productListCategoryRecyclerView.
    this.offerListRecyclerView = recyclerView;
    this.offerProgressIndicator = recyclerListProgressIndicator;
    this.productListCategoryRecyclerView = secondaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the layout's own root as the return value for bind, and addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run offer list, indicator, category list, so when several are absent the message
      // names the earliest.
      id = R.id.offer_list_recycler_view;
      RecyclerView offerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.offer_progress_indicator;
      LinearProgressIndicator offerProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offerProgressIndicator == null) {
        break missingId;
      }

      id = R.id.product_list_category_recycler_view;
      RecyclerView productListCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListCategoryRecyclerView == null) {
        break missingId;
      }

      return new RecyclerListBinding((ConstraintLayout) rootView, offerListRecyclerView,
          offerProgressIndicator, productListCategoryRecyclerView);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
