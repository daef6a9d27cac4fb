/*
 * Supplies the concrete activity_search binding, mapping the coordinator to slot 0 and the
 * fragment host to slot 1. setVariable accepts model id 4 and stores the value, but no expression
 * reads it, so storing it marks nothing dirty and requests no rebind. invalidateAll sets bit 1,
 * and executeBindings only clears the flags.
 */
package com.briletec.mememaker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.R;

public final class ActivitySearchBindingImpl extends ActivitySearchBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the coordinator at 0, found by tag, and the fragment host at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.coordinator.setTag(null);

        setRootTag(root);
        // Turns the initializer's all-ones flags into 0x2 and requests a rebind, which then just
        // clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is the model's id. Any other id returns false, and a value of another type makes the
        // cast throw ClassCastException.
        if (4 == variableId) {
            setModel((com.briletec.mememaker.models.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.mememaker.models.SearchViewModel Model) {
        // Only stores the value: executeBindings never reads mModel, so no dirty bit, notification
        // or rebind follows.
        this.mModel = Model;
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
