/*
 * Binds the fragment_search_image layout: an app bar, a toolbar, an image view, the root
 * coordinator and an included memes-list layout. The included layout is exposed as its own
 * LayoutMemesListBinding. The class also holds a nullable SearchViewModel in model; getModel reads
 * that field directly, while setModel is left to a subclass. Bindings are created by inflating
 * fragment_search_image or by wrapping a view inflated from it, with the default component filled
 * in when none is given.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.SearchViewModel;

public abstract class FragmentSearchImageBinding extends ViewDataBinding {
  @Nullable
  public final SearchViewModel getModel() {
      return model;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @NonNull
  public final AppBarLayout appbarFragment;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A nested binding for the included layout, giving access to its views through this one field.
   */
  @NonNull
  public final LayoutMemesListBinding includeMemesList;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialToolbar toolbarFragment;

  public FragmentSearchImageBinding(Object _bindingComponent, View _root,
      AppBarLayout appbarFragment, CoordinatorLayout coordinator,
      LayoutMemesListBinding includeMemesList, AppCompatImageView ivImage,
      MaterialToolbar toolbarFragment) {
    // The 1 reserves one observable field slot, so one field can be watched for changes.
    super(_bindingComponent, _root, 1);
    this.appbarFragment = appbarFragment;
    this.coordinator = coordinator;
    this.includeMemesList = includeMemesList;
    this.ivImage = ivImage;
    this.toolbarFragment = toolbarFragment;
  }

  /**
   * Null until a model is set, and getModel returns whatever is stored here, so callers must
   * handle null.
   */
  @Nullable
  public SearchViewModel model;

  @NonNull
  public static FragmentSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchImageBinding>inflateInternal(inflater, R.layout.fragment_search_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchImageBinding>inflateInternal(inflater, R.layout.fragment_search_image, null, false, component);
  }

  public static FragmentSearchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_search_image, so that the binding returned for it is
    // of this class.
    return (FragmentSearchImageBinding)bind(component, view, R.layout.fragment_search_image);
  }
}
