/*
 * Provides the argument-free navigation request from the font-name screen to the font-weight
 * screen, wrapping only the action id in an ActionOnlyNavDirections.
 */
package com.briletec.mememaker.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.briletec.mememaker.R;

public final class EnterFontNameFragmentDirections {
  @NonNull
  public static NavDirections actionEnterFontNameFragmentToEnterFontWeightFragment() {
    return new ActionOnlyNavDirections(R.id.action_enter_font_name_fragment_to_enter_font_weight_fragment);
  }
}
