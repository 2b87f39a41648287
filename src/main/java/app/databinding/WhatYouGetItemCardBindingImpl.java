/*
 * Builds the base binding's two TextViews from the array that mapBindings returns using
 * viewIdToIndex: what_you_get_item_count at index 2 becomes primaryText and
 * what_you_get_item_title at index 3 becomes secondaryText. Pending work is one dirty bit:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it without touching views,
 * and hasPendingBindings tests for nonzero.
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

public final class WhatYouGetItemCardBindingImpl extends WhatYouGetBindingBase 
{
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 1.
     */
    public long dirtyFlags = -1L;
    static
    {
        viewIdToIndex.put(R.id.what_you_get_item_count_background, 1);
        viewIdToIndex.put(R.id.what_you_get_item_count, 2);
        viewIdToIndex.put(R.id.what_you_get_item_title, 3);
    }
    public WhatYouGetItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // The array holds 4 entries, indices 0 through 3, and index 0 has no entry in
        // viewIdToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }
    private WhatYouGetItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object  [] bindings) {
        super(bindingComponent, view, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        MaterialCardView countBackground = (MaterialCardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // requestRebind is called after the synchronized block ends, so the lock is not held while
        // a rebind is scheduled.
        requestRebind();
    }

}
