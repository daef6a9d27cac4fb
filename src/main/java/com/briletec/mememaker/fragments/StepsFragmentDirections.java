/*
 * Builds the navigation directions for leaving the steps screen. Each method wraps a single action
 * id in an ActionOnlyNavDirections, so neither navigation carries arguments.
 */
package com.briletec.mememaker.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.briletec.mememaker.R;

public final class StepsFragmentDirections {
  @NonNull
  public static NavDirections actionStepsFragmentToEnterFontNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_steps_fragment_to_enter_font_name_fragment);
  }

  @NonNull
  public static NavDirections actionStepsFragmentToEnterFontWeightFragment() {
    return new ActionOnlyNavDirections(R.id.action_steps_fragment_to_enter_font_weight_fragment);
  }
}
