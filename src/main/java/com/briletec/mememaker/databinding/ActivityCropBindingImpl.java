/*
 * Concrete binding for activity_crop. The public constructor walks the view tree once through
 * ViewDataBinding.mapBindings, filling an 18-slot array: slot 0 holds the coordinator root and
 * slots 1 to 17 follow viewIdIndexes. The private constructor then casts each slot into the
 * matching parent field. The layout declares no variables and no observables, so dirtyFlags only
 * records whether a pass is pending. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the same lock.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public final class ActivityCropBindingImpl extends ActivityCropBinding {
  /**
   * Layout view IDs mapped to their indices in the bindings array.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    // Index 0 is absent from this map because it belongs to the root, which mapBindings finds by
    // its tag rather than by id. Every index here must stay below the array size passed to
    // mapBindings.
    viewIdIndexes.put(R.id.appbar_activity, 1);
    viewIdIndexes.put(R.id.toolbar_activity, 2);
    viewIdIndexes.put(R.id.crop_container, 3);
    viewIdIndexes.put(R.id.crop_image_view, 4);
    viewIdIndexes.put(R.id.motionLayout, 5);
    viewIdIndexes.put(R.id.rv_ratios, 6);
    viewIdIndexes.put(R.id.panel_tools, 7);
    viewIdIndexes.put(R.id.btn_rotate, 8);
    viewIdIndexes.put(R.id.iv_rotate, 9);
    viewIdIndexes.put(R.id.tv_rotate, 10);
    viewIdIndexes.put(R.id.btn_reflect, 11);
    viewIdIndexes.put(R.id.iv_reflect, 12);
    viewIdIndexes.put(R.id.tv_reflect, 13);
    viewIdIndexes.put(R.id.btn_ratio, 14);
    viewIdIndexes.put(R.id.iv_ratio, 15);
    viewIdIndexes.put(R.id.tv_ratio, 16);
    viewIdIndexes.put(R.id.btn_apply, 17);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public ActivityCropBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 18 slots: the root at index 0 plus the 17 id entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdIndexes));
  }

  private ActivityCropBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // The casts follow the parameter order of the parent constructor, not index order. For
    // example, btnApply is the second argument but comes from index 17.
    super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1],
      (androidx.appcompat.widget.AppCompatImageView) bindings[17],
      (androidx.appcompat.widget.LinearLayoutCompat) bindings[14],
      (androidx.appcompat.widget.LinearLayoutCompat) bindings[11],
      (androidx.appcompat.widget.LinearLayoutCompat) bindings[8],
      (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
      (android.widget.FrameLayout) bindings[3],
      (com.canhub.cropper.CropImageView) bindings[4],
      (androidx.appcompat.widget.AppCompatImageView) bindings[15],
      (androidx.appcompat.widget.AppCompatImageView) bindings[12],
      (androidx.appcompat.widget.AppCompatImageView) bindings[9],
      (androidx.constraintlayout.motion.widget.MotionLayout) bindings[5],
      (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
      (androidx.recyclerview.widget.RecyclerView) bindings[6],
      (com.google.android.material.appbar.MaterialToolbar) bindings[2],
      (androidx.appcompat.widget.AppCompatTextView) bindings[16],
      (androidx.appcompat.widget.AppCompatTextView) bindings[13],
      (androidx.appcompat.widget.AppCompatTextView) bindings[10]
    );
    // Initialize Views.
    coordinator.setTag(null);
    // Set Root.
    setRootTag(root);

    // Invalidate.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // 0x1 is the only bit this binding uses. requestRebind then schedules a pass that ends in
    // executeBindings.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, whether 0x1 or the initial -1, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Nothing is stored and true comes back for every id, because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No fields are observed, so every change notification is reported as unhandled.
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since there are no expressions to evaluate;
      // hasPendingBindings then returns false until the next invalidateAll.
      dirtyFlags = 0;
    }
  }
}
