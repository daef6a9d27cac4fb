/*
 * Builds the concrete binding for the activity_main views. The constructor reads the view tree
 * into a six-slot array, casts each slot to its view type for the parent's fields, and then marks
 * the binding dirty. No variables or bound expressions exist, so setVariable returns true for any
 * id without effect and executeBindings only clears the dirty flag.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each view id. Slot 0 holds the coordinator, so these ids run from 1 to 5 and
     * mapBindings is told there are 6 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_content, 1);
        sViewsWithIds.put(R.id.fab_add, 2);
        sViewsWithIds.put(R.id.bottom_appbar, 3);
        sViewsWithIds.put(R.id.fab_menu, 4);
        sViewsWithIds.put(R.id.compose_view, 5);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order. The bottom bar comes from slot 3, the compose view from 5,
        // the coordinator from 0, the add button from 2, the menu from 4 and the content host from
        // 1. Any change to sViewsWithIds needs these indexes changed to match.
        super(bindingComponent, root
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.briletec.mememaker.controls.FabMenu) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // The coordinator was found by its tag, which is now cleared.
        this.coordinator.setTag(null);

        setRootTag(root);
        // mDirtyFlags is all ones here from its initializer, which runs before this body.
        // invalidateAll sets it to 0x1 and asks for a rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
