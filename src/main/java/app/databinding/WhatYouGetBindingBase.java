/*
 * Abstract data binding for what_you_get_item holding two TextViews. It declares no variables and
 * no observed fields, so setVariable rejects every variable id and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gg.beltaza.R;

public abstract class WhatYouGetBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView  primaryText;

    @NonNull
    public final TextView  secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public WhatYouGetBindingBase(Object _bindingComponent, View _root, TextView primaryText,
                                 TextView secondaryText) {
        // Zero is the number of local observable fields, matching onFieldChange having none to
        // track.
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
  public static WhatYouGetBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default binding component.
    return ViewDataBinding.<WhatYouGetBindingBase>inflateInternal(inflater, R.layout.what_you_get_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
