package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for data bindings that expose a single title text view.
 */
public abstract class TextBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final TextView title;

  public TextBindingBase(Object _bindingComponent, View _root, TextView title) {
    // ViewDataBinding takes the root first, which is the reverse of this constructor's order.
    super(_root, _bindingComponent);
    this.title = title;
  }
}
