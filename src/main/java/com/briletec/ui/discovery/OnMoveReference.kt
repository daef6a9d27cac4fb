/*
 * Passes each Float argument unchanged to the receiver view's onMove.
 */
package com.briletec.ui.discovery

internal class OnMoveReference(private val  receiver: DiscoveryView): (Float) -> Unit {
  override fun invoke(p1: Float) = receiver.onMove(p1)
}
