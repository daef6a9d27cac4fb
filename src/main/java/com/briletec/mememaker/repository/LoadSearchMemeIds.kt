/*
 * Returns the meme ids of every row the search DAO returns.
 */
package com.briletec.mememaker.repository

class LoadSearchMemeIds(private val repository: MemesRepositoryImpl) {
    suspend operator fun invoke(): List<Int> = repository.searchDao.searchMemes().map { it.memeModel.id }
}
