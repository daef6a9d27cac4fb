/*
 * Animator callback passing its possibly null animator to the pulse circle's onWaveStart.
 */
package com.briletec.ui.discovery

import android.animation.Animator

internal class PulseWaveStartAction(private val receiver: PulseCircle): (Animator?) -> Unit {
  override fun invoke(p1: Animator?) = receiver.onWaveStart(p1)
}
