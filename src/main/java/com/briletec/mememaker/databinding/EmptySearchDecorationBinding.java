/*
 * Gives typed access to the image view and text view of the empty_search_decoration layout, and
 * creates bindings either by inflating that layout or by attaching to a view already inflated from
 * it. Every inflate and bind overload ends in a deprecated form that passes the layout id to
 * ViewDataBinding. When the caller gives no component, DataBindingUtil's default is filled in
 * first. Subclasses supply the view references through the constructor.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class EmptySearchDecorationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  public EmptySearchDecorationBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivSearch, AppCompatTextView tvSearch) {
    // The 0 is the count of observable fields this binding tracks, so no field change listeners
    // are registered.
    super(_bindingComponent, _root, 0);
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static EmptySearchDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySearchDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptySearchDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptySearchDecorationBinding>inflateInternal(inflater, R.layout.empty_search_decoration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptySearchDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no layout params from a
    // parent and is returned unattached.
    return ViewDataBinding.<EmptySearchDecorationBinding>inflateInternal(inflater, R.layout.empty_search_decoration, null, false, component);
  }

  public static EmptySearchDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptySearchDecorationBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptySearchDecorationBinding)bind(component, view, R.layout.empty_search_decoration);
  }
}
