/*
 * Maps layout resource ids and view tags to the binding classes for six product-detail layouts,
 * each with a default and a sw360dp variant. LAYOUT_IDS turns a resource id into a local number
 * from 1 to 6. getDataBinder then reads the root view's tag to pick the binding for that folder.
 * getLayoutId goes the other way, from a tag back to the resource id. A resource id outside the
 * table yields null or 0, so data binding can fall through to the mapper returned by
 * collectDependencies.
 */
package gg.beltaza;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.HowItWorkItemBinding;
import bindings.HowItWorkItemAltBinding;
import app.databinding.ImageAndTextBindingImpl;
import app.databinding.ImageAndTextItemBindingImpl;
import bindings.MoreInfoItemBinding;
import bindings.MoreInfoItemAltBinding;
import app.databinding.ProductDetailsAltBinding;
import app.databinding.ProductDetailsContentBinding;
import app.databinding.RequirementItemBinding;
import app.databinding.RequirementItemAltBinding;
import app.databinding.WhatYouGetItemCardBindingImpl;
import app.databinding.WhatYouGetItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local case number, and the numbers must match the case labels in
   * getDataBinder. SparseIntArray.get returns 0 for an unknown key, so 0 is kept free to mean a
   * layout this mapper does not handle.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    LAYOUT_IDS.put(R.layout.fragment_product_details, 1);
    LAYOUT_IDS.put(R.layout.how_it_work_item, 2);
    LAYOUT_IDS.put(R.layout.more_info_item, 3);
    LAYOUT_IDS.put(R.layout.product_details_condition_item, 4);
    LAYOUT_IDS.put(R.layout.requirement_item, 5);
    LAYOUT_IDS.put(R.layout.what_you_get_item, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns the data binding library's base-adapters mapper as the only dependency of this
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // A layout id missing from LAYOUT_IDS gives 0, skips the switch and falls through to the null
    // at the end.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names both the resource folder and the layout, so one resource id can still choose
      // between the default and the sw360dp binding. An untagged view cannot be resolved and
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.fragment_product_details maps to case 1. A root tagged
          // "layout-sw360dp/fragment_product_details_0" gets ProductDetailsAltBinding and
          // "layout/fragment_product_details_0" gets ProductDetailsContentBinding. Any other tag
          // throws IllegalArgumentException.
          if ("layout-sw360dp/fragment_product_details_0".equals(tag)) {
            return new ProductDetailsAltBinding(mapper, view);
          }
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new ProductDetailsContentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout-sw360dp/how_it_work_item_0".equals(tag)) {
            return new HowItWorkItemAltBinding(mapper, view);
          }
          if ("layout/how_it_work_item_0".equals(tag)) {
            return new HowItWorkItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for how_it_work_item is invalid. Received: " + tag);
        }
        case  3: {
          // Here and in case 5 the default-folder tag is tested first. The order does not change
          // the result, because the two tags can never both match.
          if ("layout/more_info_item_0".equals(tag)) {
            return new MoreInfoItemBinding(mapper, view);
          }
          if ("layout-sw360dp/more_info_item_0".equals(tag)) {
            return new MoreInfoItemAltBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for more_info_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout-sw360dp/product_details_condition_item_0".equals(tag)) {
            return new ImageAndTextItemBindingImpl(mapper, view);
          }
          if ("layout/product_details_condition_item_0".equals(tag)) {
            return new ImageAndTextBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for product_details_condition_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/requirement_item_0".equals(tag)) {
            return new RequirementItemBinding(mapper, view);
          }
          if ("layout-sw360dp/requirement_item_0".equals(tag)) {
            return new RequirementItemAltBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for requirement_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout-sw360dp/what_you_get_item_0".equals(tag)) {
            return new WhatYouGetItemBindingImpl(mapper, view);
          }
          if ("layout/what_you_get_item_0".equals(tag)) {
            return new WhatYouGetItemCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for what_you_get_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in LAYOUT_IDS, since every case from 1 to 6 either
    // returns or throws.
    return null;
  }

  /**
   * Layout names and resource ids in the same order, for the tags of both resource folders.
   */
  private static final String[] LAYOUT_NAMES = {"fragment_product_details", "how_it_work_item",
      "more_info_item", "product_details_condition_item", "requirement_item", "what_you_get_item"};

  /**
   * Runs parallel to LAYOUT_NAMES: entry i is the resource for name i. Adding a layout means
   * adding it to both arrays and to LAYOUT_IDS.
   */
  private static final int[] LAYOUT_RES = {R.layout.fragment_product_details,
      R.layout.how_it_work_item, R.layout.more_info_item, R.layout.product_details_condition_item,
      R.layout.requirement_item, R.layout.what_you_get_item};

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tries both folder prefixes for each name. For example, "layout-sw360dp/more_info_item_0"
    // matches at i = 2 and returns R.layout.more_info_item. A tag that matches no name falls out
    // of the loop and returns 0.
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (tag.equals("layout/" + LAYOUT_NAMES[i] + "_0")
          || tag.equals("layout-sw360dp/" + LAYOUT_NAMES[i] + "_0")) {
        return LAYOUT_RES[i];
      }
    }
    return 0;
  }

  /**
   * No layout here declares a variable id, so only the "all" id 0 has a name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty array has no first view whose tag could be read, so the method returns null before
    // indexing views[0].
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
