/*
 * Gives typed access to the activity_download_fonts layout, which this binding sees as a
 * coordinator root and a FragmentContainerView with the id nav_host_fragment. The static bind and
 * inflate methods finish in ViewDataBinding.bind or inflateInternal for
 * R.layout.activity_download_fonts. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component, and the concrete binding comes back cast
 * to this type.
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
import androidx.fragment.app.FragmentContainerView;

import com.briletec.mememaker.R;

public abstract class ActivityDownloadFontsBinding extends ViewDataBinding {
  
  @NonNull
  public final CoordinatorLayout coordinator;
  
  @NonNull
  public final FragmentContainerView navHostFragment;
  
  public ActivityDownloadFontsBinding(final Object dataBindingComponent, final View root,
      final CoordinatorLayout coordinator, final FragmentContainerView navHostFragment) {
    // Zero observable local fields, so nothing in this layout is watched for changes.
    super(dataBindingComponent, root, 0);
    this.coordinator = coordinator;
    this.navHostFragment = navHostFragment;
  }
  
  /**
   * The view must be the root of an activity_download_fonts hierarchy that is already inflated.
   */
  public static ActivityDownloadFontsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityDownloadFontsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityDownloadFontsBinding bind(@NonNull final View view,
      @Nullable final Object dataBindingComponent) {
    return (ActivityDownloadFontsBinding) ViewDataBinding.bind(dataBindingComponent, view, 
      R.layout.activity_download_fonts);
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityDownloadFontsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object dataBindingComponent) {
    return (ActivityDownloadFontsBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_download_fonts, root, attachToRoot, dataBindingComponent);
  }
  
  @NonNull
  public static ActivityDownloadFontsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityDownloadFontsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object dataBindingComponent) {
    // Without a parent, the root's layout params take effect only once it is attached.
    return (ActivityDownloadFontsBinding) ViewDataBinding.inflateInternal(inflater, 
      R.layout.activity_download_fonts, null, false, dataBindingComponent);
  }
  
}
