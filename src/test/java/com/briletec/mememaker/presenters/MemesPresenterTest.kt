package com.briletec.mememaker.presenters

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.mememaker.models.Tab
import com.briletec.mememaker.repository.MemesRepositoryImpl
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.MemesView
import com.briletec.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class MemesPresenterTest {

    private class View : MemesView {
        var items = emptyList<MemeViewModel>()
        override fun initItems(items: List<MemeViewModel>) { this.items = items }
        override fun updateItemsView(useGrid: Boolean) = Unit
        override fun stopProgress() = Unit
    }

    @Test
    fun bestTabPagesRefreshesAndAStarJoinsTheFavouritesTab() {
        Utils.context = ApplicationProvider.getApplicationContext()
        val db = DatabaseModule.provideDataBase(Utils.context, Mutex(true))
        val repository = MemesRepositoryImpl(DataServiceImpl(), TemplateServiceImpl(), db.favouriteMemesDao(),
            CoroutineScope(Dispatchers.IO), db.searchMemesDao())
        val analytics = ServiceModuleProvider.providesAnalyticsAdapter()
        ServiceModuleProvider.providesGlobalServicesAdapter(analytics).init(Utils.context)

        val best = View()
        val bestPresenter = MemesPresenter(repository, Tab.BEST.id, analytics).apply { attachView(best) }
        waitUntil { best.items.size == 15 }
        bestPresenter.loadNextPage()
        waitUntil { best.items.size == 30 }
        assertEquals(30, best.items.map { it.meme.id }.distinct().size)

        val favourites = View()
        MemesPresenter(repository, Tab.FAVORITES.id, analytics).attachView(favourites)
        val meme = best.items[20].meme
        bestPresenter.logChangeFavorite(meme.copy(inFavorite = true))
        waitUntil { favourites.items.map { it.meme.id } == listOf(meme.id) && best.items[20].meme.inFavorite }
        bestPresenter.logChangeFavorite(meme.copy(inFavorite = false))
        waitUntil { favourites.items.isEmpty() && !best.items[20].meme.inFavorite }

        // Pull to refresh starts again from page 0.
        bestPresenter.reloadMemes()
        waitUntil { best.items.size == 15 }
    }
}
