/*
 * Keeps an ArrayList that reports its changes to data-binding list callbacks and can be moved in
 * place toward a new list through a DiffUtil diff. calculateDiff turns DiffUtil's insert, remove,
 * move and change updates into per-element index operations. dispatchUpdates replays those
 * operations through the overridden mutators, so each step sends its own notification. Content
 * changes are not written into the list; they go to an onChange callback with the old and new
 * element. transferTo runs both steps on the calling thread, while transferToAsync builds the
 * operations on a dispatcher first.
 */
package com.briletec.databinding.observable

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.briletec.ui.viewmodels.BaseViewModel
import com.briletec.mememaker.models.Identifiable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Notifications are sent after the backing ArrayList has changed, so callbacks see the updated
 * contents.
 */
class ObservableMutableList<T>: ArrayList<T>, ObservableList<T> {
    constructor(c: Collection<T>) : super(c)
    constructor() : super()

    private val callbacks = ListChangeRegistry()

    /**
     * Reads this list and newItems without changing either, and returns operations for
     * dispatchUpdates; sameItems decides identity and sameContents whether a matched pair counts
     * as changed.
     */
    fun calculateDiff(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        sameContents: (T, T) -> Boolean = EqualsFunction
    ): List<ListIndexModifier> {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = sameItems(get(oldItemPosition), newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = sameContents(get(oldItemPosition), newItems[newItemPosition])

            override fun getNewListSize() = newItems.size
            override fun getOldListSize() = size
        })
        val operations = ArrayList<ListIndexModifier>()
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            // Produces one insert per element, so inserting 2 items at 3 yields ListInsert(3, 3)
            // and ListInsert(4, 4).
            override fun onInserted(position: Int, count: Int) {
                (0 until count).forEach {
                    operations.add(ListInsert(position + it, position + it))
                }
            }

            // Repeats the same index because each removal shifts the next element down, so
            // removing 2 items at 5 yields ListRemove(5) twice.
            override fun onRemoved(position: Int, count: Int) {
                (0 until count).forEach { _ ->
                    operations.add(ListRemove(position))
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                operations.add(ListMove(fromPosition, toPosition))
            }

            // The payload is dropped, and changes at 2 with a count of 2 give ListChange(2, 2) and
            // ListChange(3, 3).
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                (0 until count).forEach {
                    operations.add(ListChange(position + it, position + it))
                }
            }
        })
        // Each operation adjusts its indices for the operations that follow it
        for (i in operations.indices) {
            val op = operations[i]
            // Entries that are not a BaseListOperation keep their indices, and this nested loop
            // takes quadratic time in the number of operations.
            if (op is BaseListOperation) {
                for (j in i + 1 until operations.size) {
                    op.applyNextOperation(operations[j])
                }
            }
        }
        return operations
    }

    /**
     * Applies the operations in list order, so each index must already account for the earlier
     * ones. A ListChange leaves the element in place and only passes the old and new element to
     * onChange, so no change notification is sent from here.
     */
    private fun dispatchUpdates(operations: List<ListIndexModifier>, newItems: List<T>, onChange: (T, T) -> Unit) {
        operations.forEach { operation ->
            when (operation) {
                is ListInsert -> add(operation.oldItemsIndex, newItems[operation.newItemsIndex])
                is ListRemove -> removeAt(operation.oldItemsIndex)
                is ListMove -> move(operation.fromIndex, operation.toIndex)
                is ListChange -> onChange(this[operation.oldItemsIndex], newItems[operation.newItemsIndex])
            }
        }
    }

    override fun add(element: T): Boolean {
        val result = super.add(element)
        // After insertion the new element sits at size - 1, so a list that grows to size 5 reports
        // index 4.
        callbacks.notifyInserted(this, size - 1, 1)
        return result
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        callbacks.notifyInserted(this, index, 1)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // The size is captured before the add, so the reported range starts at the first new
        // element: a list of size 3 gaining 2 elements reports (3, 2).
        val startIndex = size
        val result = super.addAll(elements)
        if (result) {
            callbacks.notifyInserted(this, startIndex, size - startIndex)
        }
        return result
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = super.addAll(index, elements)
        if (result) {
            callbacks.notifyInserted(this, index, elements.size)
        }
        return result
    }

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.add(callback)
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            // Goes through removeAt so the removal is reported once, and only the first equal
            // element is removed.
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        if (oldSize != 0) {
            callbacks.notifyRemoved(this, 0, oldSize)
        }
    }

    /**
     * Uses the superclass removeAt and add so that only one move notification is sent. toIndex
     * counts positions after the removal, so [a, b, c] with move(0, 2) becomes [b, c, a].
     */
    fun move(fromIndex: Int, toIndex: Int) {
        super.add(toIndex, super.removeAt(fromIndex))
        callbacks.notifyMoved(this, fromIndex, toIndex, 1)
    }

    override fun removeAt(index: Int): T {
        val result = super.removeAt(index)
        callbacks.notifyRemoved(this, index, 1)
        return result
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.remove(callback)
    }

    /**
     * The override is made public, and because toIndex is exclusive the reported count is toIndex
     * - fromIndex.
     */
    public override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        callbacks.notifyRemoved(this, fromIndex, toIndex - fromIndex)
    }

    override fun set(index: Int, element: T): T {
        val result = super.set(index, element)
        callbacks.notifyChanged(this, index, 1)
        return result
    }

    override fun toString() = joinToString(transform = StringifyFunction)

    fun transferTo(newItems: List<T>, sameItems: (T, T) -> Boolean, onChange: (T, T) -> Unit, sameContents: (T, T) -> Boolean = EqualityCheck) {
        dispatchUpdates(calculateDiff(newItems, sameItems, sameContents), newItems, onChange)
    }

    suspend fun transferToAsync(newItems: List<T>, sameItems: (T, T) -> Boolean, onChange: (T, T) -> Unit, sameContents: (T, T) -> Boolean = EqualValues, dispatcher: CoroutineDispatcher = Dispatchers.Default) {
        // The operations come from withContext on the dispatcher, and the list is changed only
        // after it returns, back on the caller's context.
        dispatchUpdates(withContext(dispatcher, CalculateDiffCoroutine(this, newItems, sameItems, sameContents)), newItems, onChange)
    }

    companion object {
        /**
         * View models count as the same item when their serials match, through SerialComparator.
         */
        fun <T: BaseViewModel<*>> ObservableMutableList<T>.transferTo(newItems: List<T>) {
            transferTo(newItems, SerialComparator.instance, ViewModelChangeToBase)
        }

        fun <T: Identifiable> ObservableMutableList<T>.transferTo(newItems: List<T>, onChange: (T, T) -> Unit) {
            transferTo(newItems, SerialEqualityComparator, IdentifiableChangeAdapter(onChange))
        }
    }
}
