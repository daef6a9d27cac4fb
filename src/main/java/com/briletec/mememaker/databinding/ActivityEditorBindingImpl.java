/*
 * Concrete binding for activity_editor that also owns the bindings of the two layouts included
 * inside its MotionLayout. The public constructor has mapBindings build an 11-slot array, where
 * the IncludedLayouts table makes slots 2 and 3 hold nested PanelToolsBinding and PanelEditBinding
 * objects. The private constructor casts them into the parent's fields and registers them as
 * contained bindings. Invalidation, pending checks, execution and the lifecycle owner are each
 * passed on to both nested bindings. dirtyFlags tracks this binding's own state: 0x1 for a
 * panelEdit change, 0x2 for a panelTools change and 0x4 for a full invalidation.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briletec.mememaker.R;

public final class ActivityEditorBindingImpl extends ActivityEditorBinding {
  /**
   * Layouts included inside the motion layout and their indices in the bindings array.
   */
  public static final IncludedLayouts includedLayouts;
  /**
   * Layout view IDs mapped to their indices in the bindings array.
   */
  public static final SparseIntArray viewIdIndexes;

  static {
    // 11 is the size of the bindings array. The first argument of setIncludes, 1, names the
    // MotionLayout at slot 1 as the parent of the includes.
    includedLayouts = new IncludedLayouts(11);
    // The three arrays are parallel: panel_tools goes to slot 2 with R.layout.panel_tools, and
    // panel_edit goes to slot 3 with R.layout.panel_edit.
    includedLayouts.setIncludes(
        1,
        new String[]{
            "panel_tools",
            "panel_edit"},
        new int[]{
            2,
            3},
        new int[]{
            R.layout.panel_tools,
            R.layout.panel_edit
        });
    // Slots 0 to 3 are taken by the root, the MotionLayout and the two includes, so the views
    // mapped by id start at 4.
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.appbar_activity, 4);
    viewIdIndexes.put(R.id.toolbar_activity, 5);
    viewIdIndexes.put(R.id.layer_scroll_view, 6);
    viewIdIndexes.put(R.id.layer_view, 7);
    viewIdIndexes.put(R.id.viewpager, 8);
    viewIdIndexes.put(R.id.fl_rv_filters, 9);
    viewIdIndexes.put(R.id.rv_filters, 10);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x4.
   */
  public long dirtyFlags = -1L;

  public ActivityEditorBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The same array size, 11, must be used here and in IncludedLayouts, or the include slots
    // would not fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes));
  }

  private ActivityEditorBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[4],
      (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
      (android.widget.FrameLayout) bindings[9],
      (com.briletec.mememaker.controls.layer.LayerScrollView) bindings[6],
      (com.briletec.mememaker.controls.layer.LayerView) bindings[7],
      (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1],
      (com.briletec.mememaker.databinding.PanelEditBinding) bindings[3],
      (com.briletec.mememaker.databinding.PanelToolsBinding) bindings[2],
      (androidx.recyclerview.widget.RecyclerView) bindings[10],
      (com.google.android.material.appbar.MaterialToolbar) bindings[5],
      (androidx.viewpager2.widget.ViewPager2) bindings[8]
    );
    // Initialize Views.
    coordinator.setTag(null);
    // The MotionLayout was tagged so that mapBindings could find it as the parent of the includes;
    // the tag is cleared once it has been found.
    motionLayout.setTag(null);
    // Marks each panel binding as contained by this one, so a rebind requested by a panel is
    // routed through this binding.
    setContainedBinding(panelEdit);
    setContainedBinding(panelTools);
    // Set Root.
    setRootTag(root);

    // Invalidate.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 marks a full invalidation. Both panels are invalidated as well before requestRebind.
      dirtyFlags = 0x4L;
    }
    panelTools.invalidateAll();
    panelEdit.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or either panel still has work. The panels are checked outside the
    // lock because they keep their own flags.
    if (panelTools.hasPendingBindings()) {
        return true;
    }
    if (panelEdit.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      // localFieldId 0 is panelEdit and 1 is panelTools; the casts rely on that mapping.
      case 0 :
        return onChangePanelEdit((PanelEditBinding) object, fieldId);
      case 1 :
        return onChangePanelTools((PanelToolsBinding) object, fieldId);
      default: {
        return false;
      }
    }
  }

  private boolean onChangePanelEdit(final PanelEditBinding panelEdit, final int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the catch-all id for a change to the whole object, and it sets bit 0x1; other
      // field ids are ignored.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  private boolean onChangePanelTools(final PanelToolsBinding panelTools, final int fieldId) {
    switch (fieldId) {
      // Same rule as for panelEdit, but it sets bit 0x2.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Flags are cleared first, then each panel runs its own pending pass; this binding has no
      // expressions of its own.
      dirtyFlags = 0;
    }
    executeBindingsOn(panelTools);
    executeBindingsOn(panelEdit);
  }

  @Override
  public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    // The owner is passed down so that observers in the included layouts follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    panelTools.setLifecycleOwner(lifecycleOwner);
    panelEdit.setLifecycleOwner(lifecycleOwner);
  }
}
