/*
 * Hides pages more than one page from centre; nearer pages stay fully opaque.
 */
package com.briletec.mememaker.controls

import android.view.View
import androidx.viewpager.widget.ViewPager

class FadeSlidePageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        when {
            position < -1f -> view.alpha = 0f
            position <= 1f -> {
                view.alpha = 1f
                // Cancels the pager's horizontal offset and moves the page vertically instead,
                // e.g. position 0.5 shifts half a height down.
                view.translationX = view.width * -position
                view.translationY = position * view.height
            }
            else -> view.alpha = 0f
        }
    }
}
