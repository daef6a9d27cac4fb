/*
 * Collects cleanup functions and runs them in insertion order on clean. They stay registered
 * afterwards, so a second clean runs them again. subCleaner registers a new child cleaner with
 * this one through ObserversCleanerAction.
 */
package com.briletec.databinding.observable

class ObserversCleaner {
    private val cleanHandlers = mutableListOf<() -> Unit>()

    fun clean() = cleanHandlers.forEach { it() }

    operator fun plusAssign(cleanHandler: () -> Unit) { cleanHandlers.add(cleanHandler) }

    fun subCleaner() = ObserversCleaner().also { cleanHandlers.add(ObserversCleanerAction(it)) }
}
