/*
 * Holds typed references to the views of the activity_settings layout and offers static factories
 * that produce them, either by inflating R.layout.activity_settings or by binding a view tree
 * already inflated from it. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. That overload hands
 * the layout id to the ViewDataBinding helpers. The seven view fields are final and set once in
 * the constructor, so a binding keeps pointing at the same view instances for its whole life.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;
import com.briletec.ui.controls.SwitchEx;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarActivity;

  @NonNull
  public final View btnSwitch;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwitchEx switchChangeMemeStyle;

  @NonNull
  public final MaterialToolbar toolbarActivity;

  @NonNull
  public final AppCompatTextView tvAppearance;

  public ActivitySettingsBinding(Object _bindingComponent, View _root,
      AppBarLayout appbarActivity, View btnSwitch, ConstraintLayout contentContainer,
      CoordinatorLayout coordinator, SwitchEx switchChangeMemeStyle,
      MaterialToolbar toolbarActivity, AppCompatTextView tvAppearance) {
    // The trailing 0 tells the base class that no observable fields are tracked, so no
    // field-change callbacks are ever routed to this binding.
    super(_bindingComponent, _root, 0);
    this.appbarActivity = appbarActivity;
    this.btnSwitch = btnSwitch;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.switchChangeMemeStyle = switchChangeMemeStyle;
    this.toolbarActivity = toolbarActivity;
    this.tvAppearance = tvAppearance;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the new tree to root only when attachToRoot is true; otherwise a
    // non-null root only supplies layout parameters for the top view.
    return inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding type the base class builds, so view must be the root of
    // an activity_settings tree for the cast to hold.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is detached and its top view gets no parent layout
    // parameters; the caller must place getRoot() itself.
    return ((ActivitySettingsBinding)inflateInternal(inflater, R.layout.activity_settings, null, false, component));
  }
}
