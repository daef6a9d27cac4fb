/*
 * Holds a single mutable isSearching flag, which starts as false.
 */
package com.briletec.mememaker.models

data class SearchViewModel(var isSearching: Boolean = false)
