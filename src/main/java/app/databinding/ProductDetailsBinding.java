/*
 * Binds the fragment_payment_details screen. inflate builds the tree, and bind looks up twenty-six
 * children by id in a fixed order, wrapping the included payment section in a RootOnlyBinding,
 * then hands everything to the constructor. Fields carry generic layout names, while the getters
 * return the same objects under the screen's own names, so most views are reachable two ways. The
 * first absent id stops bind with a NullPointerException that names it, and no binding is built in
 * that case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

/**
 * Binding for the payment details screen. The constructor takes 27 arguments in the same order as
 * the fields and does no lookups. Many of them share a type (TextView, LinearLayout,
 * RelativeLayout), so swapping two of the same type still compiles and binds the wrong view.
 * included is a nested binding, not a view.
 */
public final class ProductDetailsBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout only after every lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by payment_details_scroll_view_content; returned by getPaymentDetailsScrollViewContent.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found by payment_details_choose_method; this is the same object getPaymentDetailsChooseMethod
   * returns.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Found by payment_details_promocode_input; no getter returns it, so callers read this field
   * directly.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final EditText inputRepeated;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Found by payment_details_have_promocode; it is the view getPaymentDetailsHavePromocode
   * returns.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * Built in bind from the view found by payment_details_google_pay, which is cast to
   * RelativeLayout before wrapping.
   */
  @NonNull
  public final RootOnlyBinding included;

  /**
   * Found by payment_details_product_title; getPaymentDetailsProductTitle returns it.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Found by payment_details_total_title; getPaymentDetailsTotalTitle returns it.
   */
  @NonNull
  public final TextView footerTitle;

  /**
   * Found by payment_details_total_value; getPaymentDetailsTotalValue returns it.
   */
  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final ImageView image;

  /**
   * Found by payment_details_fee_value; getPaymentDetailsFeeValue returns it.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Found by payment_details_apply_promocode; no getter returns it, so callers read this field
   * directly.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Found by payment_details_promocode_value; getPaymentDetailsPromocodeValue returns it.
   */
  @NonNull
  public final TextView bottomPrice;

  /**
   * Found by payment_details_promocode_status; getPaymentDetailsPromocodeStatus returns it.
   */
  @NonNull
  public final TextView bottomOldPrice;

  @NonNull
  public final LinearLayout extraContainer;

  /**
   * Found by payment_details_payment_method_title; getPaymentDetailsPaymentMethodTitle returns it.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Found by payment_details_payment_fee_title; getPaymentDetailsPaymentFeeTitle returns it.
   */
  @NonNull
  public final TextView extraHint;

  public ProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailsContainer, @NonNull MaterialCardView card,
      @NonNull Button actionButton, @NonNull LinearLayout optionsContainer,
      @NonNull EditText input, @NonNull EditText inputRepeated,
      @NonNull RelativeLayout headerContainer, @NonNull TextView headerTitle,
      @NonNull RootOnlyBinding included, @NonNull TextView subtitle,
      @NonNull LinearLayout footerContainer, @NonNull TextView footerTitle,
      @NonNull TextView footerSubtitle, @NonNull Button footerButton,
      @NonNull ImageView image, @NonNull TextView price,
      @NonNull LinearProgressIndicator progress, @NonNull ImageButton closeButton,
      @NonNull RelativeLayout bottomContainer, @NonNull TextView bottomTitle,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomPrice,
      @NonNull TextView bottomOldPrice, @NonNull LinearLayout extraContainer,
      @NonNull TextView extraText, @NonNull TextView extraHint) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.card = card;
    this.actionButton = actionButton;
    this.optionsContainer = optionsContainer;
    this.input = input;
    this.inputRepeated = inputRepeated;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.included = included;
    this.subtitle = subtitle;
    this.footerContainer = footerContainer;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerButton = footerButton;
    this.image = image;
    this.price = price;
    this.progress = progress;
    this.closeButton = closeButton;
    this.bottomContainer = bottomContainer;
    this.bottomTitle = bottomTitle;
    this.bottomLayout = bottomLayout;
    this.bottomPrice = bottomPrice;
    this.bottomOldPrice = bottomOldPrice;
    this.extraContainer = extraContainer;
    this.extraText = extraText;
    this.extraHint = extraHint;
  }

  /**
   * Narrowing the return type to RelativeLayout is a legal covariant override of
   * ViewBinding.getRoot, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // The payment details screen's views under the names its code uses. input is the promo code
  // field and inputRepeated the e-mail field.
  @NonNull
  public LinearLayout getPaymentDetailsScrollViewContent() {
    return detailsContainer;
  }

  @NonNull
  public MaterialCardView getPaymentDetailsCardContainer() {
    return card;
  }

  @NonNull
  public Button getPaymentDetailsChooseMethod() {
    return actionButton;
  }

  @NonNull
  public LinearLayout getPaymentDetailsOptionsContainer() {
    return optionsContainer;
  }

  @NonNull
  public EditText getPaymentDetailsEmail() {
    return inputRepeated;
  }

  @NonNull
  public RelativeLayout getPaymentDetailsPromocodeContainer() {
    return headerContainer;
  }

  @NonNull
  public TextView getPaymentDetailsHavePromocode() {
    return headerTitle;
  }

  @NonNull
  public RootOnlyBinding getPaymentDetailsGooglePay() {
    // Returns the nested binding rather than a view; use it to reach the included payment section.
    return included;
  }

  @NonNull
  public TextView getPaymentDetailsProductTitle() {
    return subtitle;
  }

  @NonNull
  public LinearLayout getPaymentDetailsButtonsContainer() {
    return footerContainer;
  }

  @NonNull
  public TextView getPaymentDetailsTotalTitle() {
    return footerTitle;
  }

  @NonNull
  public TextView getPaymentDetailsTotalValue() {
    return footerSubtitle;
  }

  @NonNull
  public Button getPaymentDetailsProceedPayment() {
    return footerButton;
  }

  @NonNull
  public ImageView getPaymentDetailsProductImage() {
    return image;
  }

  @NonNull
  public TextView getPaymentDetailsFeeValue() {
    return price;
  }

  @NonNull
  public LinearProgressIndicator getPaymentDetailsProgressIndicator() {
    return progress;
  }

  @NonNull
  public RelativeLayout getPaymentDetailsPromocodeBottomContainer() {
    return bottomContainer;
  }

  @NonNull
  public TextView getPaymentDetailsPromocodeBottomTitle() {
    return bottomTitle;
  }

  @NonNull
  public LinearLayout getPaymentDetailsEnterPromocodeContainer() {
    return bottomLayout;
  }

  @NonNull
  public TextView getPaymentDetailsPromocodeValue() {
    return bottomPrice;
  }

  @NonNull
  public TextView getPaymentDetailsPromocodeStatus() {
    return bottomOldPrice;
  }

  @NonNull
  public LinearLayout getPaymentDetailsContactInfoContainer() {
    return extraContainer;
  }

  @NonNull
  public TextView getPaymentDetailsPaymentMethodTitle() {
    return extraText;
  }

  @NonNull
  public TextView getPaymentDetailsPaymentFeeTitle() {
    return extraHint;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; passing false makes inflate return the layout's own
    // root, so bind searches from it, and addView attaches that root afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check breaks out of the block it still holds
    // the id that failed.
    int id;
    missingId: {
      id = R.id.payment_details_scroll_view_content;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view of another type under this id throws ClassCastException instead of being reported as
      // missing.
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_card_container;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.payment_details_choose_method;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.payment_details_options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.payment_details_email;
      EditText inputRepeated = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeated == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_have_promocode;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.payment_details_google_pay;
      // Kept as a plain View so that its absence takes the same missing-id path; the
      // RelativeLayout cast comes next.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // This cast throws ClassCastException when the included layout's root is not a
      // RelativeLayout; the nested binding is made with its constructor, not a bind method.
      RootOnlyBinding includedBinding = new RootOnlyBinding((RelativeLayout) includedView);

      id = R.id.payment_details_product_title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.payment_details_buttons_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_total_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.payment_details_total_value;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_details_proceed_payment;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.payment_details_product_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.payment_details_fee_value;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.payment_details_progress_indicator;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.payment_details_apply_promocode;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.payment_details_enter_promocode_container;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_value;
      TextView bottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.payment_details_promocode_status;
      TextView bottomOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomOldPrice == null) {
        break missingId;
      }

      id = R.id.payment_details_contact_info_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.payment_details_payment_method_title;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.payment_details_payment_fee_title;
      TextView extraHint = ViewBindings.findChildViewById(rootView, id);
      if (extraHint == null) {
        break missingId;
      }

      // Every lookup has passed by now; the root cast is the last check and fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ProductDetailsBinding((RelativeLayout) rootView, detailsContainer, card,
          actionButton, optionsContainer, input, inputRepeated, headerContainer, headerTitle,
          includedBinding, subtitle, footerContainer, footerTitle, footerSubtitle,
          footerButton, image, price, progress, closeButton, bottomContainer, bottomTitle,
          bottomLayout, bottomPrice, bottomOldPrice, extraContainer, extraText, extraHint);
    }
    // Example: if payment_details_email is absent, the first five lookups pass, the sixth breaks
    // with id holding that id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
