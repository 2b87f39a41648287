package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base class for both product details layouts. It holds the view references, and subclasses fill
 * them from the mapped bindings array.
 */
public abstract class ProductDetailsBinding2 extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  
    @NonNull
    public final Button actionButton;
  

  
    @NonNull
    public final LinearLayout estCompTimeContainer;
  

  
    @NonNull
    public final TextView estCompTimeValue;
  

  
    @NonNull
    public final LinearLayout estStartContainer;
  

  
    @NonNull
    public final TextView estStartTimeValue;
  

  
    /**
     * Subclasses build this from slot 4 with bind(), and pass null when that slot is empty.
     */
    @NonNull
    public final ProductDetailsHeaderBinding productHeader;
  

  
    @NonNull
    public final LinearLayout moreInfoContainer;
  

  
    /**
     * Subclasses build this from slot 5 with bind(), and pass null when that slot is empty.
     */
    @NonNull
    public final ProductDetailsPriceBinding priceContainer;
  

  
    @NonNull
    public final LinearProgressIndicator progressIndicator;
  

  
    @NonNull
    public final LinearLayout relatedProductsContainer;
  

  
    @NonNull
    public final RecyclerView relatedProductsRecycler;
  

  
    @NonNull
    public final LinearLayout requirementsContainer;
  

  
    @NonNull
    public final TextView reviewsScore;
  

  
    /**
     * Subclasses fill this from slot 1 of the bindings array.
     */
    @NonNull
    public final LinearLayout conditionsContainer;
  

  
    @NonNull
    public final LinearLayout whatYouGetContainer;
  

  /**
   * Subclasses pass every view by position. Adding or reordering a parameter must be done in both
   * subclasses' super calls too.
   */
  public ProductDetailsBinding2(Object _bindingComponent, View _root,
        Button actionButton, LinearLayout estCompTimeContainer, TextView estCompTimeValue,
        LinearLayout estStartContainer, TextView estStartTimeValue,
        ProductDetailsHeaderBinding productHeader,
        LinearLayout moreInfoContainer,
        ProductDetailsPriceBinding priceContainer, LinearProgressIndicator progressIndicator,
        LinearLayout relatedProductsContainer,
        RecyclerView relatedProductsRecycler, LinearLayout requirementsContainer,
        TextView reviewsScore, LinearLayout conditionsContainer,
        LinearLayout whatYouGetContainer) {
      // super takes the root first and the component second, which is the reverse of this
      // constructor's order.
      super(_root, _bindingComponent);
    
      this.actionButton = actionButton;
    
      this.estCompTimeContainer = estCompTimeContainer;
    
      this.estCompTimeValue = estCompTimeValue;
    
      this.estStartContainer = estStartContainer;
    
      this.estStartTimeValue = estStartTimeValue;
    
      this.productHeader = productHeader;
    
      this.moreInfoContainer = moreInfoContainer;
    
      this.priceContainer = priceContainer;
    
      this.progressIndicator = progressIndicator;
    
      this.relatedProductsContainer = relatedProductsContainer;
    
      this.relatedProductsRecycler = relatedProductsRecycler;
    
      this.requirementsContainer = requirementsContainer;
    
      this.reviewsScore = reviewsScore;
    
      this.conditionsContainer = conditionsContainer;
    
      this.whatYouGetContainer = whatYouGetContainer;
    
  }
}
