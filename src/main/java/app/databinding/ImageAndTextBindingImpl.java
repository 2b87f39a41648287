/*
 * Pushes an image into an ImageView and a text into a TextView. Each setter stores its value, sets
 * a dirty bit under the object's lock and asks for a rebind. executeBindings later takes and
 * clears the bits, then updates only the views whose own bit, or the rebind-everything bit, is
 * set.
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

public final class ImageAndTextBindingImpl extends DrawableTextBinding {

  // 0x1: text changed, 0x2: image changed, 0x4: everything needs rebinding
  public long mDirtyFlags = -1L;
  @NonNull
  public final ImageView mboundView1;
  @NonNull
  public final TextView mboundView2;

  public ImageAndTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    super(root, bindingComponent);
    // Collects the layout's three views: index 0 is the ConstraintLayout root, 1 the image and 2
    // the text.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so code holding only the view can
    // reach it.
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
    // notifyChange tells observers of the binding that its properties changed, and requestRebind
    // schedules a later executeBindings pass.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter that runs during this pass sets its bit again and
      // gets another pass.
      mDirtyFlags = 0;
    }
    Drawable image = this.image;
    String text = this.text;

    // Example: after only setText the flags are 0x1, so 0x1 & 0x6 is zero and the image is left
    // alone, while 0x1 & 0x5 updates the text; after invalidateAll, 0x4 passes both tests.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setImageDrawable(image);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, text);
    }
  }
}
