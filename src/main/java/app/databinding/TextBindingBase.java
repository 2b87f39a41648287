/*
 * Abstract data-binding base exposing one title TextView. It declares no variables or observed
 * fields, so setVariable and onFieldChange both report that nothing was handled. inflate delegates
 * to ViewDataBinding.inflateInternal for requirement_item, with no parent and the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gg.beltaza.R;

public abstract class TextBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final TextView title;

  public TextBindingBase(Object _bindingComponent, View _root, TextView title) {
    // The zero is ViewDataBinding's count of observed local fields, which matches onFieldChange
    // never handling one.
    super(_bindingComponent, _root, 0);
    this.title = title;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static TextBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned binding's root is detached, and the
    // caller adds it to a container.
    return ViewDataBinding.<TextBindingBase>inflateInternal(inflater, R.layout.requirement_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
