/*
 * Binds a price card whose root is a MaterialCardView; there is no inflate, only bind. bind looks
 * up the choose-options button and two price texts. The constructor then stores each under a short
 * name and under a productDetails-prefixed alias.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import gg.beltaza.R;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailsPriceBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  /**
   * The same Button as chooseButton, found by product_details_choose_options_button.
   */
  @NonNull
  public final Button productDetailsBuyButton;

  /**
   * The same TextView as originalPrice.
   */
  @NonNull
  public final TextView productDetailsOriginalPrice;

  /**
   * The same TextView as price.
   */
  @NonNull
  public final TextView productDetailsPrice;

  public ProductDetailsPriceBinding(@NonNull MaterialCardView rootView,
      @NonNull Button chooseButton, @NonNull TextView originalPrice,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productDetailsBuyButton = chooseButton;
    this.productDetailsOriginalPrice = originalPrice;
    this.productDetailsPrice = price;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsPriceBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a failed lookup can be reported by name
    int id;
    missingId: {
      // Lookups run button, original price, price, so when several are absent the message names
      // the earliest in this order.
      id = R.id.product_details_choose_options_button;
      Button chooseButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.product_details_original_price;
      TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_details_price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing child is reported by id before
      // a wrong root type can throw ClassCastException.
      MaterialCardView root = (MaterialCardView) rootView;

      return new ProductDetailsPriceBinding(root, chooseButton,
          originalPrice, price);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
