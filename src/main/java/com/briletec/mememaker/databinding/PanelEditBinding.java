/*
 * Gives typed access to the panel_edit views: ivApply, the panelEdit container and the rvTools
 * RecyclerView. No variables are declared. The static factories only inflate R.layout.panel_edit
 * or bind a view already built from it, and callers then work with the three views directly.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.mememaker.R;

public abstract class PanelEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final LinearLayoutCompat panelEdit;

  @NonNull
  public final RecyclerView rvTools;

  public PanelEditBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivApply, LinearLayoutCompat panelEdit, RecyclerView rvTools) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.ivApply = ivApply;
    this.panelEdit = panelEdit;
    this.rvTools = rvTools;
  }

  @NonNull
  public static PanelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static PanelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates panel_edit into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PanelEditBinding>inflateInternal(inflater, R.layout.panel_edit, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static PanelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is detached, and the caller adds getRoot() to a parent.
    return ViewDataBinding.<PanelEditBinding>inflateInternal(inflater, R.layout.panel_edit, null, false, component);
  }

  public static PanelEditBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing panel_edit view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PanelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from panel_edit.
    return (PanelEditBinding)bind(component, view, R.layout.panel_edit);
  }
}
