/*
 * Wraps a layout's four views (root coordinator, app bar, toolbar and fragment host) in one
 * binding object that has no variables. The constructor maps the inflated tree into a four-slot
 * array and hands each slot to the parent's fields. It then marks the binding dirty, and
 * executeBindings later only clears that mark because no view is set by an expression.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.R;

public final class ActivityFavouriteBindingImpl extends ActivityFavouriteBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the coordinator, which is
     * located by tag instead, so these three entries take slots 1 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_activity, 1);
        sViewsWithIds.put(R.id.toolbar_activity, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
    }

    public ActivityFavouriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 passed to mapBindings is the slot count: the three ids above plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Clears the coordinator's tag once mapBindings has found the view through it.
        this.coordinator.setTag(null);

        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. invalidateAll narrows it to
        // 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this binding, so the id is ignored and true is returned for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, running the bindings only clears the dirty mark, which
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
