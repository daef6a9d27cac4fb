/*
 * Wraps the adapter's removeLastObserver call as a no-argument function to run later.
 */
package com.briletec.databinding.observable

class RemoveLastObserverAction(private val adapter: ObservableAdapter<*>) : () -> Unit {
    override fun invoke() = adapter.removeLastObserver()
}
