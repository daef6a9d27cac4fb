/*
 * Abstract binding for item_recommendation that holds a clickable button view, a
 * ShapeableImageView for the picture and a text view for the name, along with a
 * RecommendationViewModel. The concrete class implements setViewModel, and getViewModel returns
 * whatever was last stored, or null. The inflate overloads go through inflateInternal with the
 * item_recommendation layout id. The bind overloads wrap an existing view, and both use the
 * default component when none is given.
 */
package com.briletec.mememaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briletec.mememaker.R;
import com.briletec.mememaker.models.RecommendationViewModel;

public abstract class ItemRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final View btnRecommendation;

  @NonNull
  public final ShapeableImageView ivRecommendation;

  /**
   * Stores the model that setViewModel assigns; it is null until then.
   */
  public RecommendationViewModel mViewModel;

  @NonNull
  public final AppCompatTextView tvRecommendationName;

  public ItemRecommendationBinding(Object _bindingComponent, View _root,
      View btnRecommendation, ShapeableImageView ivRecommendation,
      AppCompatTextView tvRecommendationName) {
    // The zero means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.btnRecommendation = btnRecommendation;
    this.ivRecommendation = ivRecommendation;
    this.tvRecommendationName = tvRecommendationName;
  }

  /**
   * An implementation stores the model and schedules a rebind. setVariable routes the matching id
   * here.
   */
  public abstract void setViewModel(@Nullable RecommendationViewModel viewModel);

  @Nullable
  public final RecommendationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot needs a non-null root to add the view to.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, null, false, component);
  }

  public static ItemRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view was inflated from item_recommendation.
    return (ItemRecommendationBinding)bind(component, view, R.layout.item_recommendation);
  }
}
