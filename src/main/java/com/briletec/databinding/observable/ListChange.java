/*
 * Records that the item at oldItemsIndex was replaced by the item at the new-items index held by
 * BaseListOperation.
 */
package com.briletec.databinding.observable;

import org.jetbrains.annotations.NotNull;

public final class ListChange extends BaseListOperation {
    public final int oldItemsIndex;

    public ListChange(int oldItemsIndex, int newItemsIndex) {
        super(newItemsIndex);
        this.oldItemsIndex = oldItemsIndex;
    }

    @Override
    @NotNull
    public String toString() {
        return "change " + this.oldItemsIndex + " to " + getNewItemsIndex();
    }

    public final int getOldItemsIndex() {
        return this.oldItemsIndex;
    }

    @Override
    public int modifyNewItemsIndex(int i) {
        return i;
    }
}
