/*
 * Marks an insertion at oldItemsIndex, with the source position kept as the new-items index.
 */
package com.briletec.databinding.observable;

import org.jetbrains.annotations.NotNull;

public final class ListInsert extends BaseListOperation {
    public final int oldItemsIndex;

    public ListInsert(int oldItemsIndex, int newItemsIndex) {
        super(newItemsIndex);
        this.oldItemsIndex = oldItemsIndex;
    }

    @Override
    @NotNull
    public String toString() {
        return "insert to " + this.oldItemsIndex + " from " + getNewItemsIndex();
    }

    public final int getOldItemsIndex() {
        return this.oldItemsIndex;
    }

    @Override
    public int modifyNewItemsIndex(int i) {
        return this.oldItemsIndex <= i ? i + 1 : i;
    }
}
