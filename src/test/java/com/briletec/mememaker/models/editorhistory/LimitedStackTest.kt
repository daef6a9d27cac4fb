/*
 * Checks that a LimitedStack of capacity 3 drops its oldest entry on overflow and reports each
 * change to its callback.
 */
package com.briletec.mememaker.models.editorhistory

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class LimitedStackTest {

    @Test
    fun fullStackDropsItsOldestEntryAndReportsEachChange() {
        val changes = mutableListOf<Pair<Int, String>>()
        val stack = LimitedStack<String>(3) { size, item -> changes.add(size to item) }

        // The fourth push evicts "a", so the size stays at the capacity of 3.
        listOf("a", "b", "c", "d").forEach { stack.push(it) }

        assertEquals(listOf("b", "c", "d"), stack.toList())
        assertEquals(3 to "d", changes.last())
        assertEquals("d", stack.pop())
        // pop reports the new size together with the item it removed.
        assertEquals(2 to "d", changes.last())
        assertEquals("c", stack.peek())
    }
}
