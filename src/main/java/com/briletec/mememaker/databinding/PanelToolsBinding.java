/*
 * Typed handles to the eight views of the panel_tools layout, kept on a ViewDataBinding so callers
 * reach the tool buttons, icons and labels without looking up ids. Callers get an instance only
 * through the static inflate and bind methods. The non-deprecated forms fill in DataBindingUtil's
 * default component and pass it to the deprecated component-taking forms, which hand
 * R.layout.panel_tools to the library.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public abstract class PanelToolsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnAddImage;

  @NonNull
  public final LinearLayoutCompat btnAddText;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivAddText;

  @NonNull
  public final ConstraintLayout panelTools;

  @NonNull
  public final AppCompatTextView tvAddImage;

  @NonNull
  public final AppCompatTextView tvAddText;

  public PanelToolsBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat btnAddImage, LinearLayoutCompat btnAddText,
      AppCompatImageView btnSave, AppCompatImageView ivAddImage, AppCompatImageView ivAddText,
      ConstraintLayout panelTools, AppCompatTextView tvAddImage, AppCompatTextView tvAddText) {
    // The 0 is the number of observable fields this binding watches, so no field changes ever
    // trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.btnAddImage = btnAddImage;
    this.btnAddText = btnAddText;
    this.btnSave = btnSave;
    this.ivAddImage = ivAddImage;
    this.ivAddText = ivAddText;
    this.panelTools = panelTools;
    this.tvAddImage = tvAddImage;
    this.tvAddText = tvAddText;
  }

  @NonNull
  public static PanelToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the panel is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a standalone view hierarchy, so layout params from a
    // parent are not applied.
    return ViewDataBinding.<PanelToolsBinding>inflateInternal(inflater, R.layout.panel_tools, null, false, component);
  }

  @NonNull
  public static PanelToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated panel is added to root before the binding is returned.
    return ViewDataBinding.<PanelToolsBinding>inflateInternal(inflater, R.layout.panel_tools, root, attachToRoot, component);
  }

  public static PanelToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist, such as a panel included in another layout, and casts the
    // library's generic result to this type.
    return (PanelToolsBinding)bind(component, view, R.layout.panel_tools);
  }
}
