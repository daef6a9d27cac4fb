/*
 * Packages a diff of the list against newItems as a suspend function of a scope, so it fits where
 * a coroutine block is expected.
 */
package com.briletec.databinding.observable

import kotlinx.coroutines.CoroutineScope

// Computes the list diff inside a coroutine scope.
class CalculateDiffCoroutine<T>(
    private val list: ObservableMutableList<T>,
    private val newItems: List<T>,
    private val sameItems: (T, T) -> Boolean,
    private val sameContents: (T, T) -> Boolean,
) : suspend (CoroutineScope) -> List<ListIndexModifier> {
    /**
     * The scope goes unused; both comparators pass straight to calculateDiff.
     */
    override suspend fun invoke(scope: CoroutineScope): List<ListIndexModifier> =
        list.calculateDiff(newItems, sameItems, sameContents)
}
