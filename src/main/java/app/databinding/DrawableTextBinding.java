package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for the image-and-text bindings; subclasses store each value here, then mark it
 * dirty and request a rebind.
 */
public abstract class DrawableTextBinding extends ViewDataBinding {
  public Drawable image;

  public String text;

  public DrawableTextBinding(View _root, Object _bindingComponent) {
    super(_root, _bindingComponent);
  }

  public abstract void setImage(Drawable image);

  public abstract void setText(String text);
}
