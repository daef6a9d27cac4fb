/*
 * Function object that invalidates the given discovery view when invoked.
 */
package com.briletec.ui.discovery

internal class InvalidateDiscoveryAction(private val view: DiscoveryView): ()->Unit {
  override fun invoke() {
    view.invalidate()
  }
}
