/*
 * Passes each emission of the favourites DAO's observed memes to a FavouritesFlowCollector built
 * on the repository.
 */
package com.briletec.mememaker.repository

class ObserveMemesLambda(private val impl: MemesRepositoryImpl) {
    suspend operator fun invoke() = impl.favouritesDao.observeMemes().collect(FavouritesFlowCollector(impl))
}
