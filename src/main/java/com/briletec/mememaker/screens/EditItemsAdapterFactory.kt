/*
 * Singleton that builds a new EditItemsAdapter, with no arguments, on every call.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.adapters.EditItemsAdapter

object EditItemsAdapterFactory : () -> EditItemsAdapter {

    override fun invoke(): EditItemsAdapter = EditItemsAdapter()
}
