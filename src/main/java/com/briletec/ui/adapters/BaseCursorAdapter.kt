/*
 * Shows a plain list of models through a CursorAdapter. runQuery builds a cursor whose only column
 * holds indices into items, and each cursor callback reads that index back to hand the subclass a
 * model. The adapter starts with no cursor, so it has no rows until runQuery runs.
 */
package com.briletec.ui.adapters

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter

abstract class BaseCursorAdapter<Model: Any>(val context: Context, var items: List<Model>): CursorAdapter(context, null, 0) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        getItem(cursor)?.let { bindView(view, context, it) }
    }

    override fun convertToString(cursor: Cursor): CharSequence? {
        return getItem(cursor)?.let { convertToString(it) }
    }

    fun getItemByName(name: String, ignoreCase: Boolean = false): Model? {
        return cursor?.let {
            // Scans from the first row and leaves the cursor on the match or past the end. A row
            // whose text converts to null compares as an empty name.
            if (it.moveToFirst()) do {
                if (getItemName(it).equals(name, ignoreCase)) {
                    return getItem(it)
                }
            } while (it.moveToNext())
            null
        }
    }

    fun getItemByPosition(position: Int) = getItem(getItem(position) as? Cursor)

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        return newView(context, getItem(cursor), parent)
    }

    abstract fun matchQuery(item: Model, query: String): Boolean

    fun runQuery(query: String) {
        // Each matching row stores the item's index. For items [a, b, c] with a and c matching,
        // the rows are 0 and 2, so adapter position 1 resolves to c.
        val matrixCursor = MatrixCursor(arrayOf("_id"))
        for (i in 0 until items.size) {
            if (matchQuery(items[i], query)) {
                matrixCursor.addRow(arrayOf<Any>(i))
            }
        }
        changeCursor(matrixCursor)
    }

    abstract fun newView(context: Context, item: Model?, parent: ViewGroup): View

    abstract fun bindView(view: View, context: Context, item: Model)

    abstract fun convertToString(item: Model): CharSequence?

    private fun getItem(cursor: Cursor?): Model? {
        if (cursor == null) {
            return null
        } else {
            val position = cursor.getInt(0)
            return if (position < 0 || position >= items.size) {
                null
            } else items[position]

        }
    }

    private fun getItemName(cursor: Cursor) = convertToString(cursor)?.toString() ?: ""
}
