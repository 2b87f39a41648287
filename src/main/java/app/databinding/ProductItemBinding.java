/*
 * Inflates product_item and binds its card views. The two-argument inflate builds the tree, looks
 * up nine children by id and constructs the binding. The three-argument overload calls it and then
 * attaches the root if asked. Three views are stored twice, under a short name and a
 * product-prefixed alias, and two looked-up containers are checked but not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import gg.beltaza.R;
import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView advantage;

  @NonNull
  public final RelativeLayout advantageContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout productAdvantageContainer;

  @NonNull
  public final ImageView productBackgroundImage;

  @NonNull
  public final ImageView productLogoImage;

  /**
   * Takes the root and seven views; advantageContainer, backgroundImage and logoImage also fill
   * the product-prefixed fields, so each of those pairs holds one object.
   */
  public ProductItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView advantage,
      @NonNull RelativeLayout advantageContainer, @NonNull ImageView backgroundImage,
      @NonNull ImageView logoImage, @NonNull TextView originalPrice,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.advantageContainer = advantageContainer;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.originalPrice = originalPrice;
    this.price = price;
    this.title = title;
    this.productAdvantageContainer = advantageContainer;
    this.productBackgroundImage = backgroundImage;
    this.productLogoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The binding is built before anything is attached, so a lookup failure throws before the view
    // is added to the parent.
    ProductItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The parent only provides layout params; false keeps the item's own root as the return value,
    // so the lookups search from it.
    View rootView = inflater.inflate(R.layout.product_item, parent, false);
    // id keeps the view being looked up so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.product_advantage;
      TextView advantage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.product_advantage_container;
      RelativeLayout advantageContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (advantageContainer == null) {
        break missingId;
      }

      id = R.id.product_background_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This container and the prices container must be present for inflation to succeed, yet
      // neither is passed to the constructor or kept in a field.
      id = R.id.product_left_vertical_container;
      LinearLayout leftVerticalContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalContainer == null) {
        break missingId;
      }

      id = R.id.product_logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.product_original_price_text;
      TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_price_text;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_prices_vertical_container;
      LinearLayout pricesVerticalContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pricesVerticalContainer == null) {
        break missingId;
      }

      id = R.id.product_title_text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The MaterialCardView cast of the root happens last, after all nine lookups.
      return new ProductItemBinding((MaterialCardView) rootView, advantage, advantageContainer,
          backgroundImage, logoImage, originalPrice, price, title);
    }
    // Example: with product_logo_image absent, the first four lookups pass, the fifth breaks, and
    // the message names product_logo_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
