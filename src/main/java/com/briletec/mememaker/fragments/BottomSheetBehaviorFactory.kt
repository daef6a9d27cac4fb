/*
 * Supplies the bottom sheet behavior for the meme list card in the search image fragment, set so
 * it skips the collapsed state.
 */
package com.briletec.mememaker.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.briletec.ui.controls.AsymmetricCardView

class BottomSheetBehaviorFactory(private val fragment: SearchImageFragment) :
    () -> BottomSheetBehavior<AsymmetricCardView> {
    override fun invoke() = BottomSheetBehavior.from(fragment.binding.includeMemesList.bottomSheet).apply {
        skipCollapsed = true
    }
}
