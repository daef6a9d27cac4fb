/*
 * Concrete image layer binding created from root views, with slot 0 cast to the image view. With
 * no variables to bind, invalidateAll marks bit 0x1 and requests a rebind. executeBindings only
 * zeroes the flags, so the image content is set somewhere other than through this binding.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemLayerImageViewBindingImpl extends ItemLayerImageViewBinding  {

    public ItemLayerImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Only one slot is mapped, with no id table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }
    private ItemLayerImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // The view's tag is cleared after mapping.
        this.ivImage.setTag(null);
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
            // Zeroing the flags is all a bind does; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
