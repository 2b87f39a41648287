package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the two what-you-get item bindings, keeping the two text views both layouts
 * expose.
 */
public abstract class WhatYouGetBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView  primaryText;

    @NonNull
    public final TextView  secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses pass these views straight from their mapped bindings array.
     */
    public WhatYouGetBindingBase(Object _bindingComponent, View _root, TextView primaryText,
                                 TextView secondaryText) {
        super(_root, _bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
