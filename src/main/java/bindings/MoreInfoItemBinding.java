/*
 * Finds the row's three text views by id, hands them to the base class and marks the binding dirty
 * once. With nothing to write, a pass only resets the flag, so hasPendingBindings is true just
 * until the first pass after each invalidateAll.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gg.beltaza.R;

/**
 * Binds layout/more_info_item. It has no variables, so a binding pass only clears the dirty flag.
 */
public class MoreInfoItemBinding extends app.databinding.MoreInfoItemBinding {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 stays the root.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdToIndex.put(R.id.more_info_item_count, 1);
    viewIdToIndex.put(R.id.more_info_item_desc, 2);
    viewIdToIndex.put(R.id.more_info_item_title, 3);
  }

  public MoreInfoItemBinding(DataBindingComponent component, @NonNull View root) {
    // Four slots, the root plus the three mapped views; the private constructor lets the array
    // exist before super runs.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdToIndex));
  }

  private MoreInfoItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots 1, 2 and 3 are count, desc and title, the order the base constructor takes.
    super(component, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
