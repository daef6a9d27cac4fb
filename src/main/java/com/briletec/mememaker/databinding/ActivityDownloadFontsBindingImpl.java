/*
 * Concrete binding for activity_download_fonts. mapBindings fills a 2-slot array, with the
 * coordinator root at 0 and nav_host_fragment at 1, and the private constructor hands both to the
 * parent. dirtyFlags is the only state; with no variables and no observed fields, it simply marks
 * a pending pass that executeBindings clears.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public final class ActivityDownloadFontsBindingImpl extends ActivityDownloadFontsBinding {
  /**
   * Layout view IDs mapped to their indices in the bindings array.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.nav_host_fragment, 1);
  }

  /**
   * Holds -1 until the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public ActivityDownloadFontsBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 2 slots: the root plus the single id entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
  }

  private ActivityDownloadFontsBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    super(bindingComponent, root, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
      (androidx.fragment.app.FragmentContainerView) bindings[1]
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
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, 0x1 or the initial -1, means a pass is pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Returns true for any id and stores nothing, as the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions exist, so resetting the flags completes the pass.
      dirtyFlags = 0;
    }
  }
}
