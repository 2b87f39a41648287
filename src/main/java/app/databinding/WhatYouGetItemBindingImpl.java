/*
 * Fills the base binding from a four-slot view array that mapBindings builds with viewIdToIndex,
 * where slot 2 becomes primaryText and slot 3 secondaryText. dirtyFlags drives rebinding:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import gg.beltaza.R;

public final class WhatYouGetItemBindingImpl extends WhatYouGetBindingBase 
{
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;
    static
    {
        viewIdToIndex.put(R.id.what_you_get_item_count_background, 1);
        viewIdToIndex.put(R.id.what_you_get_item_count, 2);
        viewIdToIndex.put(R.id.what_you_get_item_title, 3);
    }
    public WhatYouGetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // Size 4 is one more than the highest index in viewIdToIndex; slot 0 has no entry in that
        // map and is read below as a ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }
    private WhatYouGetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object  [] bindings) {
        super(bindingComponent, view, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        MaterialCardView countBackground = (MaterialCardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing pending bindings only clears the flags under
            // this object's lock.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
