/*
 * Takes a single snapshot of the observed favourites and returns their meme ids.
 */
package com.briletec.mememaker.repository

import kotlinx.coroutines.flow.first

class LoadFavoriteIds(private val repository: MemesRepositoryImpl) {
    suspend operator fun invoke(): List<Int> = repository.favouritesDao.observeMemes().first().map { it.memeModel.id }
}
