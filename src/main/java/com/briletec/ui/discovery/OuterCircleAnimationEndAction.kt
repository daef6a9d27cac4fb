/*
 * Animator callback that ignores its argument and calls the outer circle's onCollapsed.
 */
package com.briletec.ui.discovery

import android.animation.Animator

internal class OuterCircleAnimationEndAction(private val circle: OuterCircle): (Animator?)->Unit {
  override fun invoke(p1: Animator?) {
    circle.onCollapsed()
  }
}
