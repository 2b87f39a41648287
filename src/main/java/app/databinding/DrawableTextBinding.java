/*
 * Abstract data-binding base holding an image and a text, which subclasses render through setImage
 * and setText, while setIcon and setTitle only forward to those. It handles no variable ids or
 * observed fields, so values arrive only through the typed setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding extends ViewDataBinding {
  public Drawable image;

  public String text;

  /**
   * Arguments come as root then component, the reverse of ViewDataBinding's order; the zero passed
   * up is its count of observed local fields.
   */
  public DrawableTextBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setImage(Drawable image);

  public abstract void setText(String text);

  public void setTitle(String title) {
    setText(title);
  }

  public void setIcon(Drawable icon) {
    setImage(icon);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
