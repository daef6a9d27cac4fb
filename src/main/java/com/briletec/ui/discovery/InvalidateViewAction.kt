/*
 * Callable that calls invalidate on the wrapped view each time it runs.
 */
package com.briletec.ui.discovery

class InvalidateViewAction(private val view: DiscoveryView): ()->Unit {
  override fun invoke() {
    view.invalidate()
  }
}
