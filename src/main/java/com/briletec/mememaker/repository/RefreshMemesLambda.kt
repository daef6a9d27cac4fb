package com.briletec.mememaker.repository

import kotlinx.coroutines.Dispatchers

/**
 * Runs the repository's meme refresh on Dispatchers.IO as a single suspend call.
 */
class RefreshMemesLambda(private val impl: MemesRepositoryImpl) {
    suspend operator fun invoke() { impl.refreshMemes(Dispatchers.IO) }
}
