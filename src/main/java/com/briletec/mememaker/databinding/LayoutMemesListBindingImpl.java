/*
 * Fills the layout_memes_list binding fields from the view tree. With no variables, the dirty
 * flags only track the pending first pass. executeBindings clears them without changing a view.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;
import com.briletec.ui.controls.AsymmetricCardView;

public final class LayoutMemesListBindingImpl extends LayoutMemesListBinding {

    /**
     * tv_gas_station_name and rv_memes are looked up by id and fill slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gas_station_name, 1);
        sViewsWithIds.put(R.id.rv_memes, 2);
    }

    public long mDirtyFlags = -1L;

    public LayoutMemesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutMemesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's order, not slot order: rvMemes takes slot 2 and
        // tvGasStationName slot 1, so swapping the indexes would fail the casts.
        super(bindingComponent, root,
                (AsymmetricCardView) bindings[0]
                ,(RecyclerView) bindings[2]
                ,(AppCompatTextView) bindings[1]
        );
        // Only bottomSheet, in slot 0, has its tag cleared before setRootTag links this binding to
        // root.
        this.bottomSheet.setTag(null);
        setRootTag(root);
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
        // Returns true for any id, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
