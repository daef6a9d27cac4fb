/*
 * Builds a FragmentContentBinding by collecting the layout's views into a four-slot array in a
 * single tree walk. It then passes them to the parent constructor in that constructor's parameter
 * order. Slot 0 holds the root coordinator, and slots 1 to 3 come from the ids in sViewsWithIds. A
 * dirty flag, mDirtyFlags, marks whether a rebind is pending; with no variables or observed fields
 * handled, rebinding only resets that flag.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.briletec.mememaker.R;

public final class FragmentContentBindingImpl extends FragmentContentBinding {

    public FragmentContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    // Receives the views collected from the layout, indexed by binding slot
    private FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (AppBarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
        coordinator.setTag(null);
        setRootTag(root);
        // Setting the flag to 1 and requesting a rebind schedules one executeBindings pass, after
        // which hasPendingBindings reports false.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_activity, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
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
