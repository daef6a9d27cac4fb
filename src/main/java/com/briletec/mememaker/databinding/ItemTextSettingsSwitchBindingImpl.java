/*
 * Binds item_text_settings_switch, whose top level arrives as an array of views, with root[0] used
 * as the binding root. No id map is passed, so mapBindings fills all four slots from tagged views.
 * Slots 1 and 2 become the two image fields, while slots 0 and 3 only have their tags cleared.
 * With no variables, executeBindings just clears the dirty bit that invalidateAll set.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemTextSettingsSwitchBindingImpl extends ItemTextSettingsSwitchBinding {

    public ItemTextSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTextSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the tags mapBindings relied on from all four views once their slots are filled.
        this.ivTextSize.setTag(null);
        this.ivTextStroke.setTag(null);
        ((AppCompatImageView) bindings[0]).setTag(null);
        ((AppCompatImageView) bindings[3]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings reports true
        // until it runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
