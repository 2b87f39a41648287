/*
 * Holds the three text views of a more-info row and inflates the row layout through data binding's
 * inflateInternal. The row declares no variables, so setVariable always refuses and no field
 * changes are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gg.beltaza.R;

/**
 * Base of the more-info row bindings: row number, title and description.
 */
public abstract class MoreInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  /**
   * The views arrive in the order count, description, title, and subclasses must pass them in that
   * order.
   */
  public MoreInfoItemBinding(Object _bindingComponent, View _root, TextView countText,
      TextView desc, TextView title) {
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.desc = desc;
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
  public static MoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached, so the root gets no layout params from a
    // parent; the default binding component is used.
    return ViewDataBinding.<MoreInfoItemBinding>inflateInternal(inflater, R.layout.more_info_item,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
