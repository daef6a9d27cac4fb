/*
 * Declares the typed handle for the activity_search layout: the coordinator and a fragment host as
 * non-null views, plus a bindable SearchViewModel held in mModel. setModel is left to the concrete
 * binding, and getModel returns the stored model, or null if none was set. The inflate and bind
 * overloads create or wrap the view tree, and those without a component use DataBindingUtil's
 * default component.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentContainerView;

import com.briletec.mememaker.models.SearchViewModel;

public abstract class ActivitySearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @Bindable
  public SearchViewModel mModel;

  public ActivitySearchBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinator, FragmentContainerView navHostFragment) {
    // Zero observable fields, so changes inside the model are not tracked.
    super(_bindingComponent, _root, 0);
    this.coordinator = coordinator;
    this.navHostFragment = navHostFragment;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root only supplies layout parameters for the inflated tree.
    return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_search, root, attachToParent, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, no attach.
    return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_search tree and casts the result to this type.
    return (ActivitySearchBinding)bind(component, view, com.briletec.mememaker.R.layout.activity_search);
  }
}
