package com.briletec.mememaker.presenters

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.BuildConfig
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.fragments.SearchImageFragmentArgs
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.repository.MemesRepositoryImpl
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.SearchImageView
import com.briletec.mememaker.views.SearchView
import com.briletec.utils.Utils
import androidx.core.os.bundleOf
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class SearchPresenterTest {

    private val view = object : SearchView {
        var categories: List<CategoryViewModel>? = null
        var templates: List<Identifiable>? = null
        override fun init(categories: List<CategoryViewModel>, recommendationViews: List<RecommendationViewModel>) {
            this.categories = categories
        }
        override fun initTemplates(templates: List<Identifiable>) {
            this.templates = templates
        }
    }
    private val events = mutableListOf<AnalyticsTargetType>()
    private lateinit var presenter: SearchPresenter

    @Before
    fun setUp() {
        Utils.context = ApplicationProvider.getApplicationContext()
        val db = DatabaseModule.provideDataBase(Utils.context, Mutex(true))
        val repository = MemesRepositoryImpl(DataServiceImpl(), TemplateServiceImpl(), db.favouriteMemesDao(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO), db.searchMemesDao())
        presenter = SearchPresenter(repository, object : AnalyticsAdapter {
            override fun init(context: android.content.Context) {}
            override fun logEvent(type: AnalyticsTargetType, params: Bundle?) { events += type }
            override fun logThrowable(t: Throwable) {}
        })
        presenter.attachView(view)
        waitUntil { view.categories != null && view.templates != null }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val ids get() = view.templates.orEmpty().map { (it as MemeViewModel).meme.id }

    @Test
    fun onlyTheLastQueryIsSearchedAfterTheDebounceWithoutPunctuation() {
        assertEquals(listOf("Reactions", "Animals", "Work", "Games", "School"), view.categories!!.take(5).map { it.category.name })
        presenter.provideSearch("cat")
        idle(300)
        presenter.provideSearch("dog?!")
        idle(300)
        assertEquals(null, presenter.query)
        idle(200)

        waitUntil { presenter.query != null && view.templates!!.isNotEmpty() }
        assertEquals("dog", presenter.query)
        assertEquals(listOf(9, 30), ids.sorted())
    }

    @Test
    fun categoryNameGivesItsTemplates() {
        presenter.provideSearch("animals")
        idle(500)
        waitUntil { view.templates!!.isNotEmpty() }
        assertEquals(2, presenter.category?.id)
        assertEquals((8..14).toList() + 35, ids.sorted())
    }

    @Test
    fun starredResultJoinsTheFavouritesThatTheirChipLists() {
        presenter.provideSearch("dog")
        idle(500)
        waitUntil { view.templates!!.isNotEmpty() }
        presenter.changeFavorite(presenter.memeTemplates[0].copy(inFavorite = true))

        waitUntil { presenter.repository.favouritesFlow.value.isNotEmpty() && events.isNotEmpty() }
        assertEquals(listOf(9), presenter.repository.favouritesFlow.value.map(MemeModel::id))
        assertTrue((view.templates!![0] as MemeViewModel).meme.inFavorite)
        assertEquals(AnalyticsTargetType.TYPE_ADD_TO_FAVOURITE, events.last())

        // The Favourites chip searches by its name and lists the stored favourites.
        presenter.provideSearch("favourites")
        idle(500)
        waitUntil { presenter.recommendation != null }
        assertEquals(listOf(9), ids)
    }

    @Test
    fun openedResultsComeBackForAnEmptyQueryNewestFirstAndTrimmedTo20() {
        (1..21).shuffled().forEach { presenter.openMeme(MemeModel(id = it, date = it.toDouble(), image = "/t$it.png")) }
        waitUntil { events.size == 21 }

        presenter.provideSearch(null)
        waitUntil { view.templates!!.size == 20 }
        assertEquals((21 downTo 2).toList(), ids)
        assertTrue(events.all { it == AnalyticsTargetType.TYPE_OPEN_MEME })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pictureIsShownWithTheTemplatesNearestToIt() {
        val photo = File(Utils.context.cacheDir, "photo.png").apply { writeBytes(URL(BuildConfig.HOST + "/images/templates/12.png").readBytes()) }
        val imageView = object : SearchImageView {
            var bitmap: Bitmap? = null
            var templates: List<MemeViewModel>? = null
            override fun setImage(bitmap: Bitmap?) { this.bitmap = bitmap }
            override fun initTemplates(templates: List<MemeViewModel>, expandedBottomSheet: Boolean) { this.templates = templates }
        }
        val args = SearchImageFragmentArgs.fromBundle(bundleOf("uri" to Uri.fromFile(photo).toString()))
        SearchImagePresenter(presenter.repository, args, 300, presenter.analyticsAdapter).attachView(imageView)

        waitUntil { imageView.templates != null }
        assertTrue(imageView.bitmap!!.width in 300..600)
        assertEquals(10, imageView.templates!!.size)
        assertEquals(12, imageView.templates!!.first().meme.id)
    }
}
