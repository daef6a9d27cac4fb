/*
 * Declares the typed handle for the activity_main layout: six non-null view fields, each set once
 * by the constructor, plus static factories. The inflate overloads choose the parent, the attach
 * flag and the binding component, and all of them end in inflateInternal with
 * R.layout.activity_main. bind wraps a view tree that is already inflated. The overloads without a
 * component argument fall back to DataBindingUtil's default component.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briletec.mememaker.controls.FabMenu;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppbar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FabMenu fabMenu;

  @NonNull
  public final FragmentContainerView frContent;

  public ActivityMainBinding(Object _bindingComponent, View _root, BottomAppBar bottomAppbar,
      ComposeView composeView, CoordinatorLayout coordinator, FloatingActionButton fabAdd,
      FabMenu fabMenu, FragmentContainerView frContent) {
    // Passes zero as the count of observable local fields, since this binding tracks no
    // observable.
    super(_bindingComponent, _root, 0);
    this.bottomAppbar = bottomAppbar;
    this.composeView = composeView;
    this.coordinator = coordinator;
    this.fabAdd = fabAdd;
    this.fabMenu = fabMenu;
    this.frContent = frContent;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates using the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new tree is added to root. With false, root only supplies
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_main, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_main layout id so the library binds the tree as that layout, then casts
    // the result to this type.
    return (ActivityMainBinding)bind(component, view, com.briletec.mememaker.R.layout.activity_main);
  }
}
