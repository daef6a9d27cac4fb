/*
 * Fills in the activity_settings binding by collecting its views in one pass over an inflated
 * tree, and keeps a dirty flag that the base class uses to schedule rebinds. The public
 * constructor runs mapBindings to gather views into an array indexed by the numbers in
 * sViewsWithIds. The private constructor then hands them to the superclass, registers itself on
 * the root and marks itself dirty. No variables or observable fields are handled, so
 * executeBindings only clears the flag and leaves every view as inflated.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.ui.controls.SwitchEx;

public final class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root coordinator, so ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_activity, 1);
        sViewsWithIds.put(R.id.toolbar_activity, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.tv_appearance, 4);
        sViewsWithIds.put(R.id.switch_change_meme_style, 5);
        sViewsWithIds.put(R.id.btn_switch, 6);
    }

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 must exceed the largest slot in sViewsWithIds (6), or mapBindings
        // would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order: slot 1 is the app
        // bar, slot 6 the btnSwitch view, slot 0 the coordinator root.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (SwitchEx) bindings[5]
            , (MaterialToolbar) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // mapBindings finds the root through its tag to place it in slot 0; once mapped, the tag
        // is reset to null.
        this.coordinator.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can recover it
        // later.
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, narrowing it to the single
        // bit 0x1 and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears when a scheduled rebind runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation, so
            // this is true straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, so no variable passed here reaches
        // the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the base constructor), so there is never a change to
        // act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the only work; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
