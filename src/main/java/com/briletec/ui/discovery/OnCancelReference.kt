/*
 * Forwards each no-argument invocation to the receiver view's onCancel.
 */
package com.briletec.ui.discovery

internal class OnCancelReference(private val  receiver: DiscoveryView): () -> Unit {
  override fun invoke() = receiver.onCancel()
}
