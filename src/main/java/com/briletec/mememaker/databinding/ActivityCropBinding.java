/*
 * Gives typed access to the views of the activity_crop layout. The abstract class keeps one final
 * reference for each view that has an id. Its static bind and inflate methods all finish in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal for R.layout.activity_crop, which return
 * the concrete binding cast to this type. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which take the component
 * explicitly. The constructor only stores the views it is handed; finding them in the view
 * hierarchy is done by the subclass.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.briletec.mememaker.R;

public abstract class ActivityCropBinding extends ViewDataBinding {
  
  @NonNull
  public final AppBarLayout appbarActivity;
  
  @NonNull
  public final AppCompatImageView btnApply;
  
  @NonNull
  public final LinearLayoutCompat btnRatio;
  
  @NonNull
  public final LinearLayoutCompat btnReflect;
  
  @NonNull
  public final LinearLayoutCompat btnRotate;
  
  /**
   * Root of the layout; the subclass fills it from bindings[0], the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;
  
  @NonNull
  public final FrameLayout cropContainer;
  
  /**
   * Crop widget from the com.canhub.cropper library; this class only stores the reference and sets
   * nothing on it.
   */
  @NonNull
  public final CropImageView cropImageView;
  
  @NonNull
  public final AppCompatImageView ivRatio;
  
  @NonNull
  public final AppCompatImageView ivReflect;
  
  @NonNull
  public final AppCompatImageView ivRotate;
  
  /**
   * Parent of rvRatios and panelTools in the subclass's index map, so both sit inside this
   * MotionLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;
  
  @NonNull
  public final ConstraintLayout panelTools;
  
  @NonNull
  public final RecyclerView rvRatios;
  
  @NonNull
  public final MaterialToolbar toolbarActivity;
  
  @NonNull
  public final AppCompatTextView tvRatio;
  
  @NonNull
  public final AppCompatTextView tvReflect;
  
  @NonNull
  public final AppCompatTextView tvRotate;
  
  public ActivityCropBinding(final Object dataBindingComponent, final View root,
      final AppBarLayout appbarActivity, final AppCompatImageView btnApply,
      final LinearLayoutCompat btnRatio, final LinearLayoutCompat btnReflect,
      final LinearLayoutCompat btnRotate, final CoordinatorLayout coordinator,
      final FrameLayout cropContainer, final CropImageView cropImageView,
      final AppCompatImageView ivRatio, final AppCompatImageView ivReflect,
      final AppCompatImageView ivRotate, final MotionLayout motionLayout,
      final ConstraintLayout panelTools, final RecyclerView rvRatios,
      final MaterialToolbar toolbarActivity, final AppCompatTextView tvRatio,
      final AppCompatTextView tvReflect, final AppCompatTextView tvRotate) {
    // The third argument is the number of observable local fields; zero means this binding
    // registers no change listeners on any data.
    super(dataBindingComponent, root, 0);
    // Each value arrives already cast by the subclass from its bindings array, so a view whose
    // type does not match the layout fails there with a ClassCastException, not here.
    this.appbarActivity = appbarActivity;
    this.btnApply = btnApply;
    this.btnRatio = btnRatio;
    this.btnReflect = btnReflect;
    this.btnRotate = btnRotate;
    this.coordinator = coordinator;
    this.cropContainer = cropContainer;
    this.cropImageView = cropImageView;
    this.ivRatio = ivRatio;
    this.ivReflect = ivReflect;
    this.ivRotate = ivRotate;
    this.motionLayout = motionLayout;
    this.panelTools = panelTools;
    this.rvRatios = rvRatios;
    this.toolbarActivity = toolbarActivity;
    this.tvRatio = tvRatio;
    this.tvReflect = tvReflect;
    this.tvRotate = tvRotate;
  }
  
  /**
   * Binds to a hierarchy that is already inflated instead of inflating a new one; the view is
   * expected to be the root of an activity_crop layout.
   */
  public static ActivityCropBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToRoot false, the parent only supplies layout params and the returned root is not
   * added to it.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCropBinding bind(@NonNull final View view,
      @Nullable final Object dataBindingComponent) {
    // The call returns the concrete binding for activity_crop, and the cast narrows it to this
    // abstract type.
    return (ActivityCropBinding) ViewDataBinding.bind(dataBindingComponent, view, 
      R.layout.activity_crop);
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object dataBindingComponent) {
    // Inflation and view lookup both happen inside inflateInternal, so the binding exists as soon
    // as this returns.
    return (ActivityCropBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_crop, root, attachToRoot, dataBindingComponent);
  }
  
  @NonNull
  public static ActivityCropBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false, the form
    // suited to setContentView with getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object dataBindingComponent) {
    // With a null parent, layout params on the root element are not applied until the view is
    // attached somewhere.
    return (ActivityCropBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_crop, null, false, dataBindingComponent);
  }
  
}
