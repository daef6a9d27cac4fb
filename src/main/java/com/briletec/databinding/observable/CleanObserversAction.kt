/*
 * Wraps a cleaner's clean call as a no-argument function to run later.
 */
package com.briletec.databinding.observable

class CleanObserversAction(private val cleaner: ObserversCleaner) : () -> Unit {
    override fun invoke() = cleaner.clean()
}
