/*
 * Fills the EmptySearchDecorationBinding fields by walking the inflated view tree once and picking
 * views out by id. It also keeps a dirty flag that the binding framework checks before rebinding.
 * No variables or observed fields are handled here, so setVariable, onFieldChange and
 * executeBindings do no view work. The only state is mDirtyFlags, which goes from -1 to 1 during
 * construction and to 0 once a rebind runs.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public final class EmptySearchDecorationBindingImpl extends EmptySearchDecorationBinding {

    public EmptySearchDecorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: slot 0 holds the root and slots 1 and 2 hold the two ids
        // registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    // Receives the views collected from the layout, indexed by binding slot
    private EmptySearchDecorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings pass, so hasPendingBindings
        // stays true until that pass runs.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
