/*
 * Abstract data binding base for the product details screen. The constructor takes every view by
 * position and stores each one in a field. It also copies most of them into a second set of
 * productDetails-prefixed fields, so both names lead to the same view object. inflate() leaves it
 * to DataBindingUtil's machinery to inflate fragment_product_details and build the concrete
 * binding. This class declares no variables and observes no fields, so setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

/**
 * Base class for both product details layouts. It holds the view references, and subclasses fill
 * them from the mapped bindings array.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {

  /**
   * Assigned once in the static block below and final, so it is always 0.
   */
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
   * Holds the same root view that is passed to the superclass constructor.
   */
  protected final View mRoot;

  @NonNull
  public final LinearProgressIndicator productDetailsProgressIndicator;

  @NonNull
  public final LinearLayout productDetailsVerticalContainer;

  @NonNull
  public final ProductDetailsHeaderBinding productDetailsHeaderContainer;

  @NonNull
  public final ProductDetailsPriceBinding productDetailsPriceContainer;

  @NonNull
  public final LinearLayout productDetailsEstStartContainer;

  @NonNull
  public final TextView productDetailsEstStartTimeValue;

  @NonNull
  public final LinearLayout productDetailsEstCompTimeContainer;

  @NonNull
  public final TextView productDetailsEstCompTimeValue;

  @NonNull
  public final LinearLayout productDetailsWhatYouGetContainer;

  @NonNull
  public final LinearLayout productDetailsRequirementsContainer;

  @NonNull
  public final LinearLayout productDetailsMoreInfoContainer;

  @NonNull
  public final LinearLayout productDetailsRelatedProductsContainer;

  @NonNull
  public final RecyclerView productDetailsRelatedProductsRecycler;


  /**
   * Subclasses pass every view by position. Adding or reordering a parameter must be done in both
   * subclasses' super calls too.
   */
  public FragmentProductDetailsBinding(Object _bindingComponent, View _root,
        Button actionButton, LinearLayout estCompTimeContainer, TextView estCompTimeValue,
        LinearLayout estStartContainer, TextView estStartTimeValue,
        ProductDetailsHeaderBinding productHeader,
        LinearLayout moreInfoContainer,
        ProductDetailsPriceBinding priceContainer, LinearProgressIndicator progressIndicator,
        LinearLayout relatedProductsContainer,
        RecyclerView relatedProductsRecycler, LinearLayout requirementsContainer,
        TextView reviewsScore, LinearLayout conditionsContainer,
        LinearLayout whatYouGetContainer) {
      // The third argument is the number of observable local fields. With 0, none are tracked,
      // which matches onFieldChange doing nothing.
      super(_bindingComponent, _root, 0);
      this.mRoot = _root;
    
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
    
      // The second set of fields aliases the first, so each pair holds the same object.
      // actionButton and reviewsScore have no second name.
      this.productDetailsProgressIndicator = progressIndicator;
      // The name differs from its source here. For example, productDetailsVerticalContainer is
      // whatever was passed as conditionsContainer.
      this.productDetailsVerticalContainer = conditionsContainer;
      this.productDetailsHeaderContainer = productHeader;
      this.productDetailsPriceContainer = priceContainer;
      this.productDetailsEstStartContainer = estStartContainer;
      this.productDetailsEstStartTimeValue = estStartTimeValue;
      this.productDetailsEstCompTimeContainer = estCompTimeContainer;
      this.productDetailsEstCompTimeValue = estCompTimeValue;
      this.productDetailsWhatYouGetContainer = whatYouGetContainer;
      this.productDetailsRequirementsContainer = requirementsContainer;
      this.productDetailsMoreInfoContainer = moreInfoContainer;
      this.productDetailsRelatedProductsContainer = relatedProductsContainer;
      this.productDetailsRelatedProductsRecycler = relatedProductsRecycler;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected and the value is ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never leads to a rebind.
    return false;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflation and the choice of concrete binding are left to ViewDataBinding.inflateInternal
    // with the default binding component, and this method adds no checks of its own.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater,
        R.layout.fragment_product_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
