/*
 * Binds a header view and offers only bind, no inflate. bind looks up four children of a
 * ConstraintLayout root and passes them to the constructor. The constructor stores each one under
 * two names, a short one and a productDetails-prefixed one, so each pair refers to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gg.beltaza.R;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView advantage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final TextView productDetailsAdvantage;

  @NonNull
  public final ImageView productDetailsBackgroundImage;

  @NonNull
  public final ImageView productDetailsItemImage;

  @NonNull
  public final TextView productDetailsReviewsCountTextView;

  /**
   * Each argument fills two final fields with the same object, for example advantage and
   * productDetailsAdvantage, so the pairs stay identical for the binding's whole life.
   */
  public ProductDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantage, @NonNull ImageView backgroundImage,
      @NonNull ImageView itemImage, @NonNull TextView reviewsCount) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.backgroundImage = backgroundImage;
    this.itemImage = itemImage;
    this.reviewsCount = reviewsCount;
    this.productDetailsAdvantage = advantage;
    this.productDetailsBackgroundImage = backgroundImage;
    this.productDetailsItemImage = itemImage;
    this.productDetailsReviewsCountTextView = reviewsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsHeaderBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.product_details_advantage;
      TextView advantage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.product_details_background_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root of the wrong type throws ClassCastException
      // only if the first two lookups succeeded; otherwise the missing-id exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.product_details_item_image;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.product_details_reviews_count_text_view;
      TextView reviewsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // Argument order after the root is advantage, background image, item image, reviews count,
      // matching the constructor's parameters.
      return new ProductDetailsHeaderBinding(root, advantage,
          backgroundImage, itemImage, reviewsCount);
    }
    // Reached only through a break, with id naming the lookup that failed, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
