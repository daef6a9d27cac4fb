/*
 * Callable returning the view's current leftOriented value on every call.
 */
package com.briletec.ui.discovery

internal class LeftOrientedGetter(private val view: DiscoveryView): ()->Boolean {
  override fun invoke() = view.leftOriented
}
