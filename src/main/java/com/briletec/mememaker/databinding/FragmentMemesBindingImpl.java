/*
 * Maps the fragment_memes view tree into a three-slot array in one pass and hands those views to
 * FragmentMemesBinding. It also tracks a single pending-rebind flag. No variables or observed
 * fields are handled, so executeBindings touches no views and only clears mDirtyFlags.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briletec.mememaker.R;

public final class FragmentMemesBindingImpl extends FragmentMemesBinding {

    public FragmentMemesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root coordinator, 1 for the swipe layout and 2 for the list, as
        // set in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    // Receives the views collected from the layout, indexed by binding slot
    private FragmentMemesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
        coordinator.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a rebind; hasPendingBindings is true until that
        // pass clears the flag.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_memes, 2);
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
