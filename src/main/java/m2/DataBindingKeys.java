/*
 * Maps each data-binding id from 0 to 6 to its property name, filled once when the class is
 * initialized.
 */
package m2;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    public static final SparseArray<String> KEYS;

    static {
        KEYS = new SparseArray<>(7);
        KEYS.put(0, "_all");
        KEYS.put(1, "fontName");
        KEYS.put(2, "image");
        KEYS.put(3, "isInsertMode");
        KEYS.put(4, "model");
        KEYS.put(5, "transformation");
        KEYS.put(6, "viewModel");
    }
}
