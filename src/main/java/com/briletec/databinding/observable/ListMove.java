/*
 * Describes moving one item from fromIndex to toIndex, and maps every other index across that
 * move.
 */
package com.briletec.databinding.observable;

import org.jetbrains.annotations.NotNull;

public final class ListMove implements ListIndexModifier {
    public final int fromIndex;
    public final int toIndex;

    public ListMove(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    @NotNull
    public String toString() {
        return "move from " + this.fromIndex + " to " + this.toIndex;
    }

    // Shifts indices between the two positions; the moved index itself maps to the target.
    @Override
    public int modifyNewItemsIndex(int i) {
        int from = this.fromIndex;
        int to = this.toIndex;
        // When the item moves up, for from 4 and to 1, index 2 becomes 3. When it moves down, for
        // from 1 and to 4, index 3 becomes 2 and index 1 becomes 4. Index 5 stays 5 in both cases.
        if (from > i && to <= i) {
            return i + 1;
        }
        if (to >= i && from + 1 <= i) {
            return i - 1;
        }
        return from == i ? to : i;
    }

    public final int getFromIndex() {
        return this.fromIndex;
    }

    public final int getToIndex() {
        return this.toIndex;
    }
}
