/*
 * Adapts a single-value callback into a two-argument change listener.
 */
package com.briletec.databinding.observable

class ChangeNotifier<T>(
    private val onChanged: (T) -> Unit,
) : Function2<T, T, Unit> {
    override fun invoke(
        first: T,
        second: T,
    ) {
        notifyChanged(first, second)
    }

    fun notifyChanged(
        first: T,
        second: T,
    ) {
        // Only the second value is forwarded; the first is dropped.
        onChanged(second)
    }
}
