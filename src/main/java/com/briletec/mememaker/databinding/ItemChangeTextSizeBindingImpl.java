/*
 * Wires the slider and settings switch found by id into the base binding; the layout has no
 * binding expressions, so no view values are ever set from data. The dirty flag is only set to one
 * bit and then cleared by executeBindings.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.slider.Slider;
import com.briletec.mememaker.R;
import com.briletec.mememaker.controls.TextSettingsSwitch;

public final class ItemChangeTextSizeBindingImpl extends ItemChangeTextSizeBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Both child views are reached by id; slot 0 stays for the root.
    sViewsWithIds.put(R.id.text_settings_switch, 1);
    sViewsWithIds.put(R.id.slider, 2);
  }

  public ItemChangeTextSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, switch at 1, slider at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemChangeTextSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Slider) bindings[2]
        , (TextSettingsSwitch) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets bind on the root view return this same binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // One bit, so hasPendingBindings reports true until the next pass clears it.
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
    boolean variableSet = true;
      // With no declared variables, this returns true for every id and stores nothing.
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
