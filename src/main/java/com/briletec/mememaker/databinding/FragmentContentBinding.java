/*
 * Exposes the app bar, coordinator, tab strip and ViewPager2 of the fragment_content layout as
 * non-null final fields. Bindings are built by inflating that layout or by wrapping a view already
 * inflated from it. The three-argument and one-argument inflate forms, and the one-argument bind,
 * fill in DataBindingUtil's default component. They then hand off to the deprecated overloads,
 * which pass R.layout.fragment_content to ViewDataBinding. Subclasses pass the four views in
 * through the constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.briletec.mememaker.R;

public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarActivity;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentContentBinding(Object _bindingComponent, View _root,
      AppBarLayout appbarActivity, CoordinatorLayout coordinator, TabLayout tabLayout,
      ViewPager2 viewPager) {
    // Zero observable fields are tracked, so this binding registers no change listeners.
    super(_bindingComponent, _root, 0);
    this.appbarActivity = appbarActivity;
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view gets no parent layout params and is
    // returned detached, for the caller to add where needed.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, null, false, component);
  }

  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContentBinding)bind(component, view, R.layout.fragment_content);
  }
}
