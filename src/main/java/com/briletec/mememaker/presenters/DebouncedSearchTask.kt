/*
 * Waits 500 ms, strips punctuation from the query and searches only if any text remains.
 */
package com.briletec.mememaker.presenters

import kotlinx.coroutines.delay

class DebouncedSearchTask(
    private val presenter: SearchPresenter,
    private val query: String
) {
    suspend fun run() {
        delay(500)
        val sanitized = query.replace(presenter.punctuationRegex, "")
        // A query such as "?!" sanitizes to empty and starts no search.
        if (sanitized.isEmpty()) return
        presenter.provideSearchInternal(sanitized)
    }
}
