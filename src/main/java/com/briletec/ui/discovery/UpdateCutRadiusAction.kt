/*
 * Sets the outer circle's cut radius to the pulse circle's current radius, then invalidates the
 * view.
 */
package com.briletec.ui.discovery

internal class UpdateCutRadiusAction(private val view: DiscoveryView): ()->Unit {
  override fun invoke() {
    view.outerCircle.cutRadius = view.pulseCircle.currentRadius
    view.invalidate()
  }
}
