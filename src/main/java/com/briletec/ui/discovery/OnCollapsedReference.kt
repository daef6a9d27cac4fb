/*
 * Forwards each no-argument invocation to the receiver view's onCollapsed.
 */
package com.briletec.ui.discovery

internal class OnCollapsedReference(private val  receiver: DiscoveryView): () -> Unit {
  override fun invoke() = receiver.onCollapsed()
}
