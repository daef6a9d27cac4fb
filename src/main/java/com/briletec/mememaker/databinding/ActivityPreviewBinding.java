/*
 * Declares the typed handle for the activity_preview layout: sixteen non-null view fields set once
 * in the constructor, and one bindable Boolean, mIsInsertMode. setIsInsertMode is left abstract
 * for the concrete binding. getIsInsertMode returns the stored value unchanged, which may be null.
 * Static inflate and bind overloads create or wrap the view tree, and those without a component
 * use DataBindingUtil's default component.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPreviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarActivity;

  @NonNull
  public final LinearLayoutCompat btnExpand;

  @NonNull
  public final LinearLayoutCompat btnSaveToGallery;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final SubsamplingScaleImageView ivMeme;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ConstraintLayout sharePanel;

  @NonNull
  public final MaterialToolbar toolbarActivity;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Boxed, so it stays null until set. Code that reads it must not unbox it directly, or a null
   * would throw NullPointerException.
   */
  @Bindable
  public Boolean mIsInsertMode;

  public ActivityPreviewBinding(Object _bindingComponent, View _root, AppBarLayout appbarActivity,
      LinearLayoutCompat btnExpand, LinearLayoutCompat btnSaveToGallery, AppCompatImageView btnSend,
      LinearLayoutCompat btnShare, CoordinatorLayout coordinator, AppCompatImageView ivDownload,
      AppCompatImageView ivExpand, SubsamplingScaleImageView ivMeme, AppCompatImageView ivShare,
      LinearLayoutCompat llContent, ConstraintLayout sharePanel, MaterialToolbar toolbarActivity,
      AppCompatTextView tvDownload, AppCompatTextView tvExpand, AppCompatTextView tvShare) {
    // Zero observable fields are tracked. The Boolean arrives through its setter rather than being
    // observed.
    super(_bindingComponent, _root, 0);
    this.appbarActivity = appbarActivity;
    this.btnExpand = btnExpand;
    this.btnSaveToGallery = btnSaveToGallery;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.coordinator = coordinator;
    this.ivDownload = ivDownload;
    this.ivExpand = ivExpand;
    this.ivMeme = ivMeme;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.sharePanel = sharePanel;
    this.toolbarActivity = toolbarActivity;
    this.tvDownload = tvDownload;
    this.tvExpand = tvExpand;
    this.tvShare = tvShare;
  }

  /**
   * The concrete binding implements this by storing the value and scheduling a rebind. This class
   * only holds the field.
   */
  public abstract void setIsInsertMode(@Nullable Boolean isInsertMode);

  @Nullable
  public Boolean getIsInsertMode() {
    // Returns the raw field, so callers get null if no value was ever set.
    return mIsInsertMode;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // root and attachToParent behave as in LayoutInflater: with false, root only lends layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_preview, root, attachToParent, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the tree is created detached.
    return androidx.databinding.ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, com.briletec.mememaker.R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree under the activity_preview layout id, then casts the result to this
    // type.
    return (ActivityPreviewBinding)bind(component, view, com.briletec.mememaker.R.layout.activity_preview);
  }
}
