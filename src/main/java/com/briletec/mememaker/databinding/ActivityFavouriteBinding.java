/*
 * Gives typed access to activity_favourite: a coordinator root that holds an app bar with a
 * toolbar and a FragmentContainerView. All the bind and inflate entry points finish in
 * ViewDataBinding.bind or inflateInternal for R.layout.activity_favourite, and the non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent(). The constructor only stores the four
 * views, and no observable fields are registered.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;

public abstract class ActivityFavouriteBinding extends ViewDataBinding {
  
  @NonNull
  public final AppBarLayout appbarActivity;
  
  @NonNull
  public final CoordinatorLayout coordinator;
  
  /**
   * Holds only the container view; the fragment hosted inside it is not exposed by this binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;
  
  @NonNull
  public final MaterialToolbar toolbarActivity;
  
  public ActivityFavouriteBinding(final Object dataBindingComponent, final View root,
      final AppBarLayout appbarActivity, final CoordinatorLayout coordinator,
      final FragmentContainerView navHostFragment, final MaterialToolbar toolbarActivity) {
    // Zero observable local fields, so no change listeners are registered.
    super(dataBindingComponent, root, 0);
    this.appbarActivity = appbarActivity;
    this.coordinator = coordinator;
    this.navHostFragment = navHostFragment;
    this.toolbarActivity = toolbarActivity;
  }
  
  /**
   * The view must be the root of an activity_favourite hierarchy that is already inflated.
   */
  public static ActivityFavouriteBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityFavouriteBinding bind(@NonNull final View view,
      @Nullable final Object dataBindingComponent) {
    // Returns the concrete binding for activity_favourite, cast to this abstract type.
    return (ActivityFavouriteBinding) ViewDataBinding.bind(dataBindingComponent, view, 
      R.layout.activity_favourite);
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object dataBindingComponent) {
    return (ActivityFavouriteBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_favourite, root, attachToRoot, dataBindingComponent);
  }
  
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object dataBindingComponent) {
    // With no parent, the root's layout params apply only once the view is attached.
    return (ActivityFavouriteBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_favourite, null, false, dataBindingComponent);
  }
  
}
