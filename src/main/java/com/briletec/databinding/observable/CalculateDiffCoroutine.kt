package com.briletec.databinding.observable

import kotlinx.coroutines.CoroutineScope

// Computes the list diff inside a coroutine scope.
class CalculateDiffCoroutine(
    private val list: ObservableMutableList<Any>,
    private val newItems: List<Any>,
    private val sameItems: (Any, Any) -> Boolean,
    private val sameContents: (Any, Any) -> Boolean,
) {
    /**
     * The scope argument is ignored; the diff runs in the caller's coroutine and yields index
     * modifiers for the list.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<ListIndexModifier> =
        list.calculateDiff(newItems, sameItems, sameContents)
}
