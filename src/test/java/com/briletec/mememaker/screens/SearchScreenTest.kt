/*
 * Tests the search screen: text and category queries, recent searches, the keyboard's search
 * action, handing a picked template back to a caller, the favourites filter, and searching by
 * picture. startSearch reaches the screen from the main screen's search button and stores it in
 * search. v, ids, type and result read and drive its views, and results are checked by template id
 * against the server's data.
 */
package com.briletec.mememaker.screens

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.BuildConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.pngInCache
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.outwaitSingleTap
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.fragments.SearchFragmentDirections
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Search's jobs, opened from the main screen's bottom bar, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {
    private lateinit var search: SearchActivity

    private fun v(id: Int): View = search.window.decorView.findViewById<View>(id)!!

    /**
     * Ids come in order from the adapter's current list, so items that are not laid out count too.
     * list picks which RecyclerView to read, and the picture search uses rv_memes.
     */
    private fun ids(list: Int = R.id.rv_templates) =
        ((v(list) as RecyclerView).adapter as MemeAdapter).currentList.map { (it as MemeViewModel).meme.id }

    private fun type(text: String) = (v(R.id.et_search) as EditText).setText(text)

    /** The shown result of this template, or the first shown. */
    private fun result(id: Int? = null): View = (v(R.id.rv_templates) as RecyclerView).run {
        // Children with a negative adapter position are skipped, because they no longer belong to
        // the adapter and ids() cannot be indexed with them.
        fun find() = (0 until childCount).map(::getChildAt).firstOrNull { getChildAdapterPosition(it).let { p -> p >= 0 && (id == null || ids()[p] == id) } }
        waitUntil { find() != null }
        find()!!
    }

    private fun startSearch() {
        val main = startApp()
        main.window.decorView.findViewById<View>(R.id.action_search)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component?.className)
        search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    @Test
    fun queryAndCategoryFindTemplatesAndAnOpenedOneComesBackAsRecent() {
        startSearch()
        type("dog?!")
        // Punctuation in the query still finds the same two templates, 9 and 30, that "dog" finds
        // below.
        waitUntil { ids().sorted() == listOf(9, 30) }
        // a category's name lists its templates
        type("Animals")
        // Eight templates: ids 8 to 14, plus 35.
        waitUntil { ids().sorted() == (8..14).toList() + 35 }

        val opened = result()
        val id = ids()[(v(R.id.rv_templates) as RecyclerView).getChildAdapterPosition(opened)]
        opened.findViewById<View>(R.id.cv_content)!!.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, next.component?.className)
        assertEquals(id, EditorIn.fromBundle(next.extras!!).memeModel.id)
        // back from the editor a moment later, two letters are too few to search: the recent searches show
        var steps = 0
        // Counts polls so that fifty pass before typing, letting the screen settle after the
        // editor start.
        waitUntil { ++steps == 50 }
        type("an")
        // The opened template is now the only recent entry, shown in the same list.
        waitUntil { ids() == listOf(id) }
        // the keyboard's action key searches a query of any length
        type("zz")
        (v(R.id.et_search) as EditText).run { onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
        // Two letters, too few to search by typing alone, now bring back template 3.
        waitUntil { ids() == listOf(3) }
    }

    @Test
    fun openedFromTheEditorItHandsThePickedTemplateBack() {
        startApp()
        val contract = SearchActivityContract()
        // Built straight from the contract's intent, so the activity acts for a caller rather than
        // for the main screen.
        search = Robolectric.buildActivity(SearchActivity::class.java, contract.createIntent(Utils.context, SearchIn(false, false))).setup().get()
        type("dog")
        waitUntil { ids().sorted() == listOf(9, 30) }
        result(30).findViewById<View>(R.id.cv_content)!!.performClick()
        // Picking a result finishes the screen at once, with no wait.
        assertEquals(true, search.isFinishing)
        // parseResult turns the result code and Intent back into the picked template, id 30.
        assertEquals(30, contract.parseResult(shadowOf(search).resultCode, shadowOf(search).resultIntent)?.memeModel?.id)
    }

    @Test
    fun starredResultJoinsTheFavouritesChipAndLeaves() {
        startSearch()
        type("dog")
        waitUntil { ids().sorted() == listOf(9, 30) }
        result(9).findViewById<View>(R.id.btn_favorite)!!.performClick()
        // The favourites query shows only starred templates, here 9 alone.
        type("favourites")
        waitUntil { ids() == listOf(9) }

        outwaitSingleTap()
        result(9).findViewById<View>(R.id.btn_favorite)!!.performClick()
        type("favourites")
        // After the second tap the same query lists nothing.
        waitUntil { ids().isEmpty() }
    }

    @Test
    fun pictureSearchShowsItWithTheNearestTemplates() {
        startSearch()
        val photo = File(CacheManager.cacheDir, "photo.png")
        // Template 12's own picture from the server is the query, so it should rank first among
        // the ten results.
        photo.writeBytes(URL(BuildConfig.HOST + "/images/templates/12.png").readBytes())
        // the button that picks the picture stays hidden (SEARCH_BY_IMAGE is off); its destination is reached as it would
        val host = search.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(SearchFragmentDirections.actionNameSearchToImageSearch(Uri.fromFile(photo).toString()))
        waitUntil { runCatching { ids(R.id.rv_memes).size == 10 }.getOrDefault(false) }
        assertEquals(12, ids(R.id.rv_memes).first())
        assertEquals(true, (v(R.id.iv_image) as ImageView).drawable != null)
    }

    @Test
    fun aPictureWiderThanTheDisplayIsShownAtItsWidthInItsOwnShape() {
        startSearch()
        val width = search.resources.displayMetrics.widthPixels
        val photo = pngInCache("wide.png", width * 2, 100)
        val host = search.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(SearchFragmentDirections.actionNameSearchToImageSearch(Uri.fromFile(photo).toString()))
        waitUntil { runCatching { (v(R.id.iv_image) as ImageView).drawable != null }.getOrDefault(false) }
        val bitmap = ((v(R.id.iv_image) as ImageView).drawable as BitmapDrawable).bitmap
        // The picture is scaled to the display's width with its shape kept: width*2 by 100 becomes
        // width by 50.
        assertEquals(width to 50, bitmap.width to bitmap.height)
    }
}
