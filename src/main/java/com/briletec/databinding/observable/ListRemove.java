/*
 * Describes removing the item at oldItemsIndex, and shifts later indices down to close the gap.
 */
package com.briletec.databinding.observable;

import org.jetbrains.annotations.NotNull;

public final class ListRemove implements ListIndexModifier {
    public final int oldItemsIndex;

    public ListRemove(int oldItemsIndex) {
        this.oldItemsIndex = oldItemsIndex;
    }

    @Override
    @NotNull
    public String toString() {
        return "remove from " + this.oldItemsIndex;
    }

    @Override
    public int modifyNewItemsIndex(int i) {
        // Only indices strictly above the removed one move. With oldItemsIndex 2, index 3 becomes
        // 2, while 2 itself comes back unchanged.
        int removedIndex = this.oldItemsIndex;
        return removedIndex < i ? i - 1 : i;
    }

    public final int getOldItemsIndex() {
        return this.oldItemsIndex;
    }
}
