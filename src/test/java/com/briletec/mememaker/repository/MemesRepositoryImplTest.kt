/*
 * Runs MemesRepositoryImpl against its data and template services and a Room database. The test
 * pages memes by rating, reads the categories, and stars then unstars one meme. Flows are read
 * with first() inside runBlocking, while the favourites list is waited for rather than read at
 * once.
 */
package com.briletec.mememaker.repository

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.result
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class MemesRepositoryImplTest {

    /**
     * Each call opens the database anew and builds a repository on an IO scope.
     */
    private fun repository(): MemesRepositoryImpl {
        val db = DatabaseModule.provideDataBase(Utils.context, Mutex(true))
        return MemesRepositoryImpl(DataServiceImpl(), TemplateServiceImpl(), db.favouriteMemesDao(),
            CoroutineScope(Dispatchers.IO), db.searchMemesDao())
    }

    @Test
    fun pagesByRatingCategoriesAndARatingChange() = runBlocking {
        val repository = repository()

        // Pages are numbered from 0, with 15 memes each.
        val first = repository.getMemes(0, 15, type = FilterType.RATING).first().result()!!
        val second = repository.getMemes(1, 15, type = FilterType.RATING).first().result()!!
        val ratings = (first + second).map { it.rating }
        assertEquals(30, ratings.size)
        // Descending order across both pages means page 1 continues where page 0 stopped.
        assertEquals(ratings.sortedDescending(), ratings)
        assertTrue(first.none { meme -> second.any { it.id == meme.id } })
        assertTrue(repository.getCategories().first().result()!!.isNotEmpty())

        // Starring stores the template in Room and raises its rating on the server.
        val meme = second.last()
        repository.changeFavorite(meme.copy(inFavorite = true))
        // The rating is re-read by id, so the +1 must be visible right after changeFavorite
        // returns.
        assertEquals(meme.rating + 1, repository.getMemes(ids = listOf(meme.id)).first().result()!!.single().rating)
        waitUntil { repository.favouritesFlow.value.map { it.id } == listOf(meme.id) }
        repository.changeFavorite(meme.copy(inFavorite = false))
        // Unstarring brings the rating back to its starting value.
        assertEquals(meme.rating, repository.getMemes(ids = listOf(meme.id)).first().result()!!.single().rating)
        waitUntil { repository.favouritesFlow.value.isEmpty() }
    }
}
