package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for the product details screen. The constructor takes 27 arguments in the same order as
 * the fields and does no lookups. Many of them share a type (TextView, LinearLayout,
 * RelativeLayout), so swapping two of the same type still compiles and binds the wrong view.
 * included is a nested binding, not a view.
 */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final EditText input;

  @NonNull
  public final EditText inputRepeated;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RootOnlyBinding included;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView bottomOldPrice;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final TextView extraText;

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
    // Each parameter is assigned to the field of the same name, so the constructor's parameter
    // order is the only thing tying a view to its role.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
