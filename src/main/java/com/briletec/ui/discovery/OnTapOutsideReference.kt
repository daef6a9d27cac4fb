/*
 * Forwards each no-argument invocation to the receiver view's onTapOutside.
 */
package com.briletec.ui.discovery

internal class OnTapOutsideReference(private val  receiver: DiscoveryView): () -> Unit {
  override fun invoke() = receiver.onTapOutside()
}
