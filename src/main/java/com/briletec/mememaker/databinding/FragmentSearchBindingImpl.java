/*
 * Builds a FragmentSearchBinding by walking the inflated tree once into an eight-slot array, then
 * casting each slot into the parent constructor's parameter order. Slot 0 is the root coordinator.
 * Slots 1 to 7 follow sViewsWithIds, which assigns them in the order app bar, toolbar, search
 * field, clear button, container, list, progress view. Apart from those views, the only state is
 * mDirtyFlags, which marks a pending rebind and is cleared by executeBindings.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.ui.controls.ProgressView;

public final class FragmentSearchBindingImpl extends FragmentSearchBinding {

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, one more than the seven registered ids because slot 0 holds the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    // Receives the views collected from the layout, indexed by binding slot
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AppBarLayout) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (EditText) bindings[3]
        , (ProgressView) bindings[7]
        , (RecyclerView) bindings[6]
        , (MaterialToolbar) bindings[2]
        );
        coordinator.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_fragment, 1);
        sViewsWithIds.put(R.id.toolbar_fragment, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.btn_clear_text, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.rv_templates, 6);
        sViewsWithIds.put(R.id.progress_view, 7);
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
