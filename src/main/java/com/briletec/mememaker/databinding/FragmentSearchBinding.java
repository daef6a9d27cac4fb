/*
 * Exposes the eight views of the fragment_search layout as final fields set once by the
 * constructor. They are an app bar, a toolbar, the search EditText, a clear-text image view, a
 * content container, the template RecyclerView, a ProgressView and the root coordinator. Bindings
 * come either from inflating fragment_search or from wrapping a view already inflated from it.
 * Each overload without a component argument supplies DataBindingUtil's default and defers to a
 * deprecated overload that passes R.layout.fragment_search to ViewDataBinding.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.ui.controls.ProgressView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarFragment;

  @NonNull
  public final AppCompatImageView btnClearText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final MaterialToolbar toolbarFragment;

  public FragmentSearchBinding(Object _bindingComponent, View _root,
      AppBarLayout appbarFragment, AppCompatImageView btnClearText,
      ConstraintLayout contentContainer, CoordinatorLayout coordinator, EditText etSearch,
      ProgressView progressView, RecyclerView rvTemplates, MaterialToolbar toolbarFragment) {
    // Zero observable fields are tracked, so nothing in this binding reacts to data changes.
    super(_bindingComponent, _root, 0);
    this.appbarFragment = appbarFragment;
    this.btnClearText = btnClearText;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.progressView = progressView;
    this.rvTemplates = rvTemplates;
    this.toolbarFragment = toolbarFragment;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and attachToRoot chooses whether the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot return the view unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from fragment_search, so that the binding found for
    // it is of this class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
