/*
 * Keeps the step number and description in two text views and tracks what changed in a bit mask.
 * Each setter stores its value, sets its bit and asks for a rebind; executeBindings later takes
 * and clears the mask under the lock and writes only the views whose bit, or the rebind-all bit,
 * is set.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gg.beltaza.R;

/**
 * Binds layout/how_it_work_item: the step number and the description text.
 */
public class HowItWorkItemBinding extends app.databinding.HowItWorkItemBinding {
  // 0x1: number changed, 0x2: description changed, 0x4: everything needs rebinding
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  public HowItWorkItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    // Three slots: index 0 is the root, 1 and 2 are the tagged text views; no views are mapped by
    // id.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // Clearing the tags drops the markers used only for this lookup.
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty so the first pass writes both views even if no setter has run.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, but 4 alone makes both tests in executeBindings pass.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setNumber(String number) {
    this.number = number;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copy and clear under the lock so a setter racing with this pass sets its bit for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 means number or everything; e.g. after setDescription alone the mask is 0x2, so only the
    // description view is written.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, number);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, description);
    }
  }
}
