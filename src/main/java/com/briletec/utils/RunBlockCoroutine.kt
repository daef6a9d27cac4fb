package com.briletec.utils

/**
 * This helper suspend function runs the given block.
 *
 * @param block lambda of execution function.
 */
internal suspend fun RunBlockCoroutine(block: suspend () -> Any?) = block()
