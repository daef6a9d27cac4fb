package com.briletec.databinding.observable

class ChangeNotifier(
    private val onChanged: (Any?) -> Unit,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        notifyChanged(first, second)
    }

    fun notifyChanged(
        first: Any?,
        second: Any?,
    ) {
        // Only the second argument is forwarded; the first is ignored.
        onChanged(second)
    }
}
