/*
 * Forwards each no-argument invocation to the receiver view's onTapTarget.
 */
package com.briletec.ui.discovery

internal class OnTapTargetReference(private val  receiver: DiscoveryView): () -> Unit {
  override fun invoke() = receiver.onTapTarget()
}
