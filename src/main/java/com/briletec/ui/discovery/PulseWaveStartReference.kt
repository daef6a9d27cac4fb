/*
 * Like PulseWaveStartAction, hands its nullable animator argument to the pulse circle's
 * onWaveStart.
 */
package com.briletec.ui.discovery

import android.animation.Animator

internal class PulseWaveStartReference(private val receiver: PulseCircle): (Animator?) -> Unit {
  override fun invoke(p1: Animator?) = receiver.onWaveStart(p1)
}
