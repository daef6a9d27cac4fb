/*
 * Holds the coordinator, the meme RecyclerView and its SwipeRefreshLayout from the fragment_memes
 * layout. Bindings are created by inflating that layout or by attaching to a view inflated from
 * it. Overloads without a component fetch DataBindingUtil's default and delegate to the deprecated
 * forms, which call ViewDataBinding with R.layout.fragment_memes. The views reach the final fields
 * only through the constructor, so each is fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briletec.mememaker.R;

public abstract class FragmentMemesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView rvMemes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMemesBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinator, RecyclerView rvMemes, SwipeRefreshLayout swipeRefreshLayout) {
    // Zero observable fields: nothing in this binding listens for data changes.
    super(_bindingComponent, _root, 0);
    this.coordinator = coordinator;
    this.rvMemes = rvMemes;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentMemesBinding>inflateInternal(inflater, R.layout.fragment_memes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemesBinding>inflateInternal(inflater, R.layout.fragment_memes, null, false, component);
  }

  public static FragmentMemesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemesBinding)bind(component, view, R.layout.fragment_memes);
  }
}
