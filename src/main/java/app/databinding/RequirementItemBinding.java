/*
 * Data binding for a requirement item layout without expressions. It maps three slots, hands the
 * slot 2 title TextView to TextBindingBase and calls invalidateAll once from the constructor.
 * executeBindings writes nothing and only clears the flag, so the flag marks whether a scheduled
 * pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gg.beltaza.R;

public final class RequirementItemBinding extends TextBindingBase {
  /**
   * Places the background view in slot 1 and the title view in slot 2; the root ConstraintLayout
   * occupies slot 0.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  /**
   * Initially -1; invalidateAll in the constructor sets it to 0x1, and executeBindings resets it
   * to 0.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdToIndex.put(gg.beltaza.R.id.requirement_item_background, 1);
    viewIdToIndex.put(gg.beltaza.R.id.requirement_item_title, 2);
  }

  public RequirementItemBinding(DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdToIndex));
  }

  // Receives the views mapped once by the public constructor.
  private RequirementItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // With nothing to bind, resetting the flag under the lock is all a pass does, and it makes
    // hasPendingBindings report false.
    synchronized(this) {
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Requests a pass that will only reset dirtyFlags.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
