/*
 * Drives a SearchPresenter over a real repository, a fake SearchView that keeps what it is given,
 * and an analytics adapter that records event types. setUp waits for the categories and the first
 * templates before any test runs. The debounce test moves the main looper's clock by hand with
 * idle, so the delays are exact.
 */
package com.briletec.mememaker.presenters

import android.os.Bundle
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.repository.MemesRepositoryImpl
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.SearchView
import com.briletec.utils.Utils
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

// The search rules: the debounce with punctuation stripped, and the recent searches newest first, trimmed.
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
        // SupervisorJob keeps one failed repository job from cancelling the scope's other work.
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

    /**
     * Result ids, read on the assumption that every shown template is a MemeViewModel.
     */
    private val ids get() = view.templates.orEmpty().map { (it as MemeViewModel).meme.id }

    @Test
    fun onlyTheLastQueryIsSearchedAfterTheDebounceWithoutPunctuation() {
        assertEquals(listOf("Reactions", "Animals", "Work", "Games", "School"), view.categories!!.take(5).map { it.category.name })
        presenter.provideSearch("cat")
        idle(300)
        presenter.provideSearch("dog?!")
        idle(300)
        // 600 ms after "cat" and 300 ms after "dog?!", nothing has been searched yet. Each new
        // query restarts the wait, so "cat" never runs and the delay is longer than 300 ms.
        assertEquals(null, presenter.query)
        // The remaining wait then runs out, and the search of the last query follows.
        idle(200)

        waitUntil { presenter.query != null && view.templates!!.isNotEmpty() }
        // Punctuation is stripped from the query: "dog?!" becomes "dog".
        assertEquals("dog", presenter.query)
        assertEquals(listOf(9, 30), ids.sorted())
    }

    @Test
    fun openedResultsComeBackForAnEmptyQueryNewestFirstAndTrimmedTo20() {
        (1..21).shuffled().forEach { presenter.openMeme(MemeModel(id = it, date = it.toDouble(), image = "/t$it.png")) }
        waitUntil { events.size == 21 }

        presenter.provideSearch(null)
        waitUntil { view.templates!!.size == 20 }
        // Newest date first gives ids 21 down to 2; the oldest, id 1, is cut to keep 20.
        assertEquals((21 downTo 2).toList(), ids)
        // Each open is logged as TYPE_OPEN_MEME, giving 21 events for 21 opens.
        assertTrue(events.all { it == AnalyticsTargetType.TYPE_OPEN_MEME })
    }
}
