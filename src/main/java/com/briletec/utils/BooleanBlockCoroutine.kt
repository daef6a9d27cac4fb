package com.briletec.utils

/**
 * This helper suspend function runs the given boolean block.
 *
 * @param block lambda of execution boolean function.
 */
internal suspend fun BooleanBlockCoroutine(block: suspend () -> Boolean) = block()
