/*
 * No-argument action that runs clean on the given ObserversCleaner each time it is invoked.
 */
package com.briletec.databinding.observable

class ObserversCleanerAction(
    private val child: ObserversCleaner,
) : () -> Unit {
    override fun invoke() {
        child.clean()
    }
}
