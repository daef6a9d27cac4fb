/*
 * Maps an index through one list operation to its resulting position.
 */
package com.briletec.databinding.observable;

public interface ListIndexModifier {
    int modifyNewItemsIndex(int i);
}
