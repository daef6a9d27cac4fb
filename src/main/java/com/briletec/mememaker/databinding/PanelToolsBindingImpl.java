/*
 * Concrete panel binding that finds the panel's views once and fills the typed fields of
 * PanelToolsBinding from them. The layout has no variables or expressions, so rebinding only
 * clears the dirty flag.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briletec.mememaker.R;

public final class PanelToolsBindingImpl extends PanelToolsBinding {
  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 7 are used here and slot 0 is
   * left for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_add_text, 1);
    sViewsWithIds.put(R.id.iv_add_text, 2);
    sViewsWithIds.put(R.id.tv_add_text, 3);
    sViewsWithIds.put(R.id.btn_add_image, 4);
    sViewsWithIds.put(R.id.iv_add_image, 5);
    sViewsWithIds.put(R.id.tv_add_image, 6);
    sViewsWithIds.put(R.id.btn_save, 7);
  }

  public PanelToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots are the root plus the seven mapped ids; mapBindings walks the view tree under
    // root and stores each view in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private PanelToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast order must match the superclass parameter order, for example slot 4 (btn_add_image)
    // becomes btnAddImage and slot 0 becomes panelTools.
    super(bindingComponent, root
      , (LinearLayoutCompat) bindings[4]
      , (LinearLayoutCompat) bindings[1]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[3]
      );
    // The root's layout tag is cleared before setRootTag links the root view to this binding.
    this.panelTools.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to track separately; this also
        // replaces the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero flag means invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields no change can require a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; there are no values to push into views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
