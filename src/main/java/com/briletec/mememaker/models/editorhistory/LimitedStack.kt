/*
 * Stack capped at a fixed capacity that reports the new size and the affected item to a callback
 * after each push or pop.
 */
package com.briletec.mememaker.models.editorhistory

import java.util.Stack

class LimitedStack<T>(
    private val maxCapacity: Int,
    private val onChange: (size: Int, item: T) -> Unit
) : Stack<T>() {
    override fun pop(): T {
        return super.pop().apply { onChange(size, this) }
    }

    override fun push(item: T): T {
        // Drop the oldest entry once the capacity is reached
        if (size >= maxCapacity) removeAt(0)

        // With capacity 3 and three items, the bottom entry is dropped first, so onChange receives
        // size 3.
        return super.push(item).apply { onChange(size, this) }
    }

    override val size: Int
        get() = super.size
}
