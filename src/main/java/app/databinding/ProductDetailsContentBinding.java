/*
 * Binds the product details screen as a subclass of FragmentProductDetailsBinding. It maps the
 * view tree into 30 slots, gives the plain views to the superclass and holds four step items and
 * six condition items as child bindings. executeBindings uses one dirty bit: when it is set, the
 * method fills those children with fixed numbers, resource strings, literal titles and drawables.
 * Each child then runs its own bindings on every pass. The constructor ends with invalidateAll, so
 * the first pass populates every child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gg.beltaza.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class ProductDetailsContentBinding extends FragmentProductDetailsBinding {
  /**
   * Tells mapBindings which slots hold included layouts: four step items under the slot 2
   * container at slots 6 to 9, and six condition items under the slot 3 container at slots 10 to
   * 15.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns view ids to slots 4, 5 and 16 to 29 of the mapped array; slots 0 to 3 are left out of
   * this map.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Only bit 0x1 is used, meaning the static content must be rewritten. The field starts at -1,
   * becomes 0x1 through invalidateAll, and is read and cleared only inside synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(2,
      new String[]{"how_it_work_item", "how_it_work_item", "how_it_work_item", "how_it_work_item"},
      new int[]{6, 7, 8, 9}, 
      new int[]{gg.beltaza.R.layout.how_it_work_item, gg.beltaza.R.layout.how_it_work_item, gg.beltaza.R.layout.how_it_work_item, gg.beltaza.R.layout.how_it_work_item});
    sIncludes.setIncludes(3,
      new String[]{"product_details_condition_item", "product_details_condition_item", "product_details_condition_item", "product_details_condition_item", "product_details_condition_item", "product_details_condition_item"},
      new int[]{10, 11, 12, 13, 14, 15}, 
      new int[]{gg.beltaza.R.layout.product_details_condition_item, gg.beltaza.R.layout.product_details_condition_item, gg.beltaza.R.layout.product_details_condition_item, gg.beltaza.R.layout.product_details_condition_item, gg.beltaza.R.layout.product_details_condition_item, gg.beltaza.R.layout.product_details_condition_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(gg.beltaza.R.id.product_details_header, 4);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_price_container, 5);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_est_start_container, 16);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_est_start_time_value, 17);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_est_comp_time_container, 18);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_est_comp_time_value, 19);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_chat, 20);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_what_you_get_container, 21);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_what_you_get, 22);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_requirements_container, 23);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_reviews_score, 24);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_more_info_container, 25);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_more_info, 26);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_related_products_container, 27);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_related_products_recycler, 28);
    sViewsWithIds.put(gg.beltaza.R.id.product_details_progress_indicator, 29);
  }

  public final HowItWorkItemBinding howItWorkFirst;

  public final HowItWorkItemBinding howItWorkSecond;

  public final HowItWorkItemBinding howItWorkThird;

  public final HowItWorkItemBinding howItWorkFourth;

  public final DrawableTextBinding conditionItem1;

  public final DrawableTextBinding conditionItem2;

  public final DrawableTextBinding conditionItem3;

  public final DrawableTextBinding conditionItem4;

  public final DrawableTextBinding conditionItem5;

  public final DrawableTextBinding conditionItem6;

  public ProductDetailsContentBinding(DataBindingComponent component, @NonNull View root) {
    // The array from mapBindings is built once and passed to the private constructor, because a
    // this(...) call cannot first store it in a local variable.
    this(component, root, ViewDataBinding.mapBindings(component, root, 30, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private ProductDetailsContentBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots 4 and 5 are roots of nested layouts and are wrapped by their bind methods; when a slot
    // is null, null is passed instead.
    super(component, root, 
            (Button) bindings[20], (LinearLayout) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[16], (TextView) bindings[17], bindings[4] != null ? ProductDetailsHeaderBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[25], bindings[5] != null ? ProductDetailsPriceBinding.bind((View) bindings[5]) : null, (LinearProgressIndicator) bindings[29], (LinearLayout) bindings[27], (RecyclerView) bindings[28], (LinearLayout) bindings[23], (TextView) bindings[24], (LinearLayout) bindings[1], (LinearLayout) bindings[21]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    // setContainedBinding is called only for a child that mapBindings actually created; a missing
    // child leaves the field null.
    this.howItWorkFirst = (HowItWorkItemBinding) bindings[6];
    if (this.howItWorkFirst != null) {
        setContainedBinding(this.howItWorkFirst);
    }
    this.howItWorkSecond = (HowItWorkItemBinding) bindings[7];
    if (this.howItWorkSecond != null) {
        setContainedBinding(this.howItWorkSecond);
    }
    this.howItWorkThird = (HowItWorkItemBinding) bindings[8];
    if (this.howItWorkThird != null) {
        setContainedBinding(this.howItWorkThird);
    }
    this.howItWorkFourth = (HowItWorkItemBinding) bindings[9];
    if (this.howItWorkFourth != null) {
        setContainedBinding(this.howItWorkFourth);
    }
    ((LinearLayout) bindings[3]).setTag(null);
    this.conditionItem1 = (DrawableTextBinding) bindings[10];
    if (this.conditionItem1 != null) {
        setContainedBinding(this.conditionItem1);
    }
    this.conditionItem2 = (DrawableTextBinding) bindings[11];
    if (this.conditionItem2 != null) {
        setContainedBinding(this.conditionItem2);
    }
    this.conditionItem3 = (DrawableTextBinding) bindings[12];
    if (this.conditionItem3 != null) {
        setContainedBinding(this.conditionItem3);
    }
    this.conditionItem4 = (DrawableTextBinding) bindings[13];
    if (this.conditionItem4 != null) {
        setContainedBinding(this.conditionItem4);
    }
    this.conditionItem5 = (DrawableTextBinding) bindings[14];
    if (this.conditionItem5 != null) {
        setContainedBinding(this.conditionItem5);
    }
    this.conditionItem6 = (DrawableTextBinding) bindings[15];
    if (this.conditionItem6 != null) {
        setContainedBinding(this.conditionItem6);
    }
    // Clears the tag of conditionsContainer, a field inherited from the superclass, as the other
    // tagged containers were cleared.
    this.conditionsContainer.setTag(null);
    // Storing this binding as a tag on the root lets code recover it from the view later, as
    // DataBindingUtil.getBinding does.
    root.setTag(R.id.dataBinding, this);
    // Must stay after all child assignments, since invalidateAll calls invalidateAll on each child
    // field.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and reset under the lock. An invalidation that arrives during this
    // pass re-sets the bit and requests another pass rather than being dropped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: after construction the snapshot is 0x1, so this pass writes steps 1 to 4 and six
    // conditions. A pass with no new invalidation sees 0 and leaves the children's values alone.
    if ((dirtyFlags & 0x1L) != 0) {
          this.howItWorkFirst.setNumber("1");
          this.howItWorkFirst.setDescription(mRoot.getResources().getString(R.string.how_it_works_1));
          this.howItWorkSecond.setNumber("2");
          this.howItWorkSecond.setDescription(mRoot.getResources().getString(R.string.how_it_works_2));
          this.howItWorkThird.setNumber("3");
          this.howItWorkThird.setDescription(mRoot.getResources().getString(R.string.how_it_works_3));
          this.howItWorkFourth.setNumber("4");
          this.howItWorkFourth.setDescription(mRoot.getResources().getString(R.string.how_it_works_4));
          // These six titles are literal strings, not resources; the last three conditions share
          // the support drawable.
          this.conditionItem1.setTitle("SSL Secure");
          this.conditionItem1.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ssl));
          this.conditionItem2.setTitle("VPN, Safe Boost");
          this.conditionItem2.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.vpn));
          this.conditionItem3.setTitle("Safe Service");
          this.conditionItem3.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.safety));
          this.conditionItem4.setTitle("24/7 Support");
          this.conditionItem4.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.support));
          this.conditionItem5.setTitle("Money refunds");
          this.conditionItem5.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.support));
          this.conditionItem6.setTitle("Cashback");
          this.conditionItem6.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.support));
    }
    // Children run on every pass, even when this binding's bit was clear, so their own pending
    // changes are applied.
    executeBindingsOn(howItWorkFirst);
    executeBindingsOn(howItWorkSecond);
    executeBindingsOn(howItWorkThird);
    executeBindingsOn(howItWorkFourth);
    executeBindingsOn(conditionItem1);
    executeBindingsOn(conditionItem2);
    executeBindingsOn(conditionItem3);
    executeBindingsOn(conditionItem4);
    executeBindingsOn(conditionItem5);
    executeBindingsOn(conditionItem6);
  }

  @Override
  public final void invalidateAll() {
    // Marks this binding dirty and then every child, before requestRebind schedules the pass that
    // will apply them.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    howItWorkFirst.invalidateAll();
    howItWorkSecond.invalidateAll();
    howItWorkThird.invalidateAll();
    howItWorkFourth.invalidateAll();
    conditionItem1.invalidateAll();
    conditionItem2.invalidateAll();
    conditionItem3.invalidateAll();
    conditionItem4.invalidateAll();
    conditionItem5.invalidateAll();
    conditionItem6.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True when this binding's bit is set or any child still has pending work. Children are tested
    // in field order and the method returns at the first true.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (howItWorkFirst.hasPendingBindings()) {
        return true;
    }
    if (howItWorkSecond.hasPendingBindings()) {
        return true;
    }
    if (howItWorkThird.hasPendingBindings()) {
        return true;
    }
    if (howItWorkFourth.hasPendingBindings()) {
        return true;
    }
    if (conditionItem1.hasPendingBindings()) {
        return true;
    }
    if (conditionItem2.hasPendingBindings()) {
        return true;
    }
    if (conditionItem3.hasPendingBindings()) {
        return true;
    }
    if (conditionItem4.hasPendingBindings()) {
        return true;
    }
    if (conditionItem5.hasPendingBindings()) {
        return true;
    }
    if (conditionItem6.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
