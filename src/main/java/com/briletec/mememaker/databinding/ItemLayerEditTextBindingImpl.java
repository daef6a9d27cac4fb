/*
 * Concrete edit-text layer binding, built from an array of root views whose first entry is passed
 * up as the binding root. It has no variables, so its dirty flag only records whether a bind is
 * pending. invalidateAll sets bit 0x1, and executeBindings just clears the flags without touching
 * any view.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLayerEditTextBindingImpl extends ItemLayerEditTextBinding  {

    public ItemLayerEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot is mapped and no id table is given; slot 0 is cast to StrokeTextView below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }
    private ItemLayerEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (com.briletec.mememaker.controls.layer.StrokeTextView) bindings[0]
            );
        // The tag is cleared once mapping has found the view.
        this.tvText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind here, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
