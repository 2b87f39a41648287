/*
 * Shows a drawable in an ImageView and a string in a TextView. Setters record the value and set a
 * dirty bit while holding the object's lock, then request a rebind. The later executeBindings pass
 * snapshots and resets the bits, and it touches only the views whose bit, or the full-rebind bit
 * 0x4, is present.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gg.beltaza.R;

public final class ImageAndTextItemBindingImpl extends DrawableTextBinding {

  // 0x1: text changed, 0x2: image changed, 0x4: everything needs rebinding
  public long mDirtyFlags = -1L;
  @NonNull
  public final ImageView mboundView1;
  @NonNull
  public final TextView mboundView2;

  public ImageAndTextItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    super(root, bindingComponent);
    // mapBindings returns the three views in a fixed order: index 0 is the ConstraintLayout root,
    // 1 the image and 2 the text.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Registers this binding on its root under R.id.dataBinding, so it can be found from the view
    // alone.
    root.setTag(R.id.dataBinding, this);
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
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void setImage(Drawable image) {
    this.image = image;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The bits are snapshotted and zeroed together, so a setter that runs after this point marks a
    // new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The values are read after the lock is released, so a value set during this pass appears
    // either now or on the next pass.
    Drawable image = this.image;
    String text = this.text;

    // Example: after setImage the flags are 0x2, so 0x2 & 0x6 redraws the image and 0x2 & 0x5 is
    // zero, leaving the text; 0x4 from invalidateAll matches both.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setImageDrawable(image);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, text);
    }
  }
}
