/*
 * Gives typed access to an image view, a text view and a Space from the empty_favirotes_decoration
 * layout, and creates bindings for it through static factories. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.empty_favirotes_decoration to the ViewDataBinding helpers that inflate a new
 * tree or bind an existing one. The three references are final and set in the constructor.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class EmptyFavirotesDecorationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final Space vSpace;

  public EmptyFavirotesDecorationBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivSearch, AppCompatTextView tvSearch, Space vSpace) {
    // No observable fields are registered, as the 0 count shows.
    super(_bindingComponent, _root, 0);
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
    this.vSpace = vSpace;
  }

  @NonNull
  public static EmptyFavirotesDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFavirotesDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree is returned detached, and a non-null root only provides
    // layout parameters.
    return inflateInternal(inflater, R.layout.empty_favirotes_decoration, root, attachToRoot, component);
  }

  public static EmptyFavirotesDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFavirotesDecorationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an empty_favirotes_decoration tree, since the
    // layout id decides the binding type built.
    return (EmptyFavirotesDecorationBinding)bind(component, view, R.layout.empty_favirotes_decoration);
  }

  @NonNull
  public static EmptyFavirotesDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFavirotesDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller must place getRoot() in its
    // parent.
    return ((EmptyFavirotesDecorationBinding)inflateInternal(inflater, R.layout.empty_favirotes_decoration, null, false, component));
  }
}
