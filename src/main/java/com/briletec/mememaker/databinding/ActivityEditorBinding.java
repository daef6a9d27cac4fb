/*
 * Gives typed access to activity_editor. It exposes plain views along with two nested bindings,
 * panelEdit and panelTools, which belong to layouts included in this one. It declares two
 * observable local fields, which the subclass uses to hear when those nested bindings change. The
 * static bind and inflate methods finish in ViewDataBinding.bind or inflateInternal for
 * R.layout.activity_editor, and the non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.mememaker.controls.layer.LayerScrollView;
import com.briletec.mememaker.controls.layer.LayerView;

public abstract class ActivityEditorBinding extends ViewDataBinding {
  
  @NonNull
  public final AppBarLayout appbarActivity;
  
  @NonNull
  public final CoordinatorLayout coordinator;
  
  @NonNull
  public final FrameLayout flRvFilters;
  
  /**
   * A custom view from the controls.layer package; the binding only receives it already cast and
   * stores it.
   */
  @NonNull
  public final LayerScrollView layerScrollView;
  
  @NonNull
  public final LayerView layerView;
  
  /**
   * Parent of the two included panels: the subclass's include table places them under the view at
   * slot 1, which is this field.
   */
  @NonNull
  public final MotionLayout motionLayout;
  
  /**
   * A binding, not a View. The included panel_edit layout's views are reached through its own
   * fields, and its root through getRoot().
   */
  @NonNull
  public final PanelEditBinding panelEdit;
  
  /**
   * Binding for the included panel_tools layout; its root view is reached through getRoot().
   */
  @NonNull
  public final PanelToolsBinding panelTools;
  
  @NonNull
  public final RecyclerView rvFilters;
  
  @NonNull
  public final MaterialToolbar toolbarActivity;
  
  @NonNull
  public final ViewPager2 viewpager;
  
  public ActivityEditorBinding(final Object dataBindingComponent, final View root,
      final AppBarLayout appbarActivity, final CoordinatorLayout coordinator,
      final FrameLayout flRvFilters, final LayerScrollView layerScrollView,
      final LayerView layerView, final MotionLayout motionLayout, final PanelEditBinding panelEdit,
      final PanelToolsBinding panelTools, final RecyclerView rvFilters,
      final MaterialToolbar toolbarActivity, final ViewPager2 viewpager) {
    // 2 local fields: index 0 tracks panelEdit and index 1 tracks panelTools, matching the cases
    // in the subclass's onFieldChange.
    super(dataBindingComponent, root, 2);
    this.appbarActivity = appbarActivity;
    this.coordinator = coordinator;
    this.flRvFilters = flRvFilters;
    this.layerScrollView = layerScrollView;
    this.layerView = layerView;
    this.motionLayout = motionLayout;
    this.panelEdit = panelEdit;
    this.panelTools = panelTools;
    this.rvFilters = rvFilters;
    this.toolbarActivity = toolbarActivity;
    this.viewpager = viewpager;
  }
  
  /**
   * The view must be the root of an activity_editor hierarchy that is already inflated.
   */
  public static ActivityEditorBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityEditorBinding bind(@NonNull final View view,
      @Nullable final Object dataBindingComponent) {
    return (ActivityEditorBinding) ViewDataBinding.bind(dataBindingComponent, view, 
      R.layout.activity_editor);
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object dataBindingComponent) {
    // inflateInternal also creates both nested panel bindings along with this one.
    return (ActivityEditorBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_editor, root, attachToRoot, dataBindingComponent);
  }
  
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object dataBindingComponent) {
    // Without a parent, the root's layout params take effect only once it is attached.
    return (ActivityEditorBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_editor, null, false, dataBindingComponent);
  }
  
}
