/*
 * Fills the panel_edit binding fields from the view tree. Without variables, the dirty flags only
 * mark the pending first pass. executeBindings clears that pass without updating a view.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;

public final class PanelEditBindingImpl extends PanelEditBinding {

    /**
     * rv_tools and iv_apply are looked up by id into slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tools, 1);
        sViewsWithIds.put(R.id.iv_apply, 2);
    }

    public long mDirtyFlags = -1L;

    public PanelEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PanelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow constructor order: ivApply is slot 2, panelEdit slot 0 and rvTools slot
        // 1.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2]
                ,(LinearLayoutCompat) bindings[0]
                ,(RecyclerView) bindings[1]
        );
        // panelEdit is the only view whose tag is cleared, before setRootTag links this binding to
        // root.
        this.panelEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass, which hasPendingBindings reports until executeBindings
                // runs.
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
        // Any id is accepted with true, and its value is dropped.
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
            mDirtyFlags = 0;
        }
    }
}
