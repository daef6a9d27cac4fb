/*
 * Passes each Float argument unchanged to the receiver view's onFractionChanged.
 */
package com.briletec.ui.discovery

internal class OnFractionChangedReference(private val  receiver: DiscoveryView): (Float) -> Unit {
  override fun invoke(p1: Float) = receiver.onFractionChanged(p1)
}
