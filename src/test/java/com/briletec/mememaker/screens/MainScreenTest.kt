/*
 * Drives the app's main screen under Robolectric from a fresh start: template paging and refresh,
 * tab switching, list and grid layouts, starring a template, creating from the gallery or camera,
 * and the settings switch. Each test calls startMain, which stores the activity in main and waits
 * for the first page's list to show items. The helpers page, v and tab then reach pages and views
 * through that activity. Started screens are read from Robolectric's record of started activities
 * rather than launched, and server state is checked by reading the server's API directly.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.briletec.mememaker.BuildConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.outwaitSingleTap
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.fragments.ContentFragment
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.utils.AppUtils
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.ui.decorations.EmptyDecoration
import com.briletec.ui.decorations.ProgressDecoration
import com.briletec.utils.CacheManager
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.widget.Toolbar
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The main screen's jobs, each from the app's start against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private lateinit var main: MainActivity

    /**
     * ViewPager2's FragmentStateAdapter tags each page's fragment with "f" followed by its item
     * id, here the tab's position. The !! throws until that page's fragment and view exist.
     */
    private fun page(tab: Int): RecyclerView {
        val content = main.supportFragmentManager.findFragmentById(R.id.fr_content) as ContentFragment
        return content.childFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById<RecyclerView>(R.id.rv_memes)!!
    }

    /**
     * Reads ids in adapter order from the adapter's current list, not from the laid-out children,
     * so items scrolled off screen count too.
     */
    private fun ids(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        ((rv.adapter as com.briletec.mememaker.adapters.MemeAdapter).currentList[it] as MemeViewModel).meme.id
    }

    private fun v(id: Int): View = main.window.decorView.findViewById<View>(id)!!

    // a tab's click is taken by its TabView, the parent of the custom view that shows its title
    private fun tab(title: Int) = (v(R.id.tab_layout).withText(main.getString(title))!!.parent as View).performClick()

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly, or
     * null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Finds the first Compose root in the view tree, depth-first, so semantics can be read without
     * a Compose test rule.
     */
    private fun View.root(): RootForTest? = when (this) {
        is RootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).root() }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * runCatching turns the exceptions page throws while the fragment or list is not there yet
     * into false, so waitUntil keeps polling.
     */
    private fun startMain(): MainActivity = startApp().also { main = it; waitUntil { runCatching { page(0).childCount > 0 }.getOrDefault(false) } }

    /**
     * Asks the server at BuildConfig.HOST for the one template by id and reads its rating, so the
     * value does not pass through the app.
     */
    private fun rating(id: Int) = JSONObject(URL("${BuildConfig.HOST}/api/Data/templates?ids=$id").readText())
        .getJSONArray("data").getJSONObject(0).getInt("rating")

    private fun editorIn(): EditorIn {
        // nextStartedActivity removes the intent from Robolectric's queue, so each editorIn call
        // checks a new start.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, next.component?.className)
        return EditorIn.fromBundle(next.extras!!)
    }

    @Test
    fun templatesPageRefreshAndOpenInTheEditor() {
        startMain()
        val best = page(0)
        // The first page holds 15 templates. Scrolling to its last position loads the second page,
        // making 30 with no id repeated.
        assertEquals(15, best.adapter!!.itemCount)
        best.scrollToPosition(14)
        waitUntil { best.adapter!!.itemCount == 30 }
        assertEquals(30, ids(best).distinct().size)
        // the spinner at the list's end goes once the next page is in
        waitUntil { (0 until best.itemDecorationCount).map(best::getItemDecorationAt).filterIsInstance<ProgressDecoration>().single().state == ProgressDecoration.State.NONE }

        // pull to refresh starts again from the first page: the spinner's end animation, which
        // calls the listener the page set, does not run here, so the spinner is set going and the
        // listener called as a pull would; the spinner stops once the page has reloaded
        val refresh = best.parent as SwipeRefreshLayout
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Back to 15 shows that the list restarted from page one rather than appending.
        waitUntil { best.adapter!!.itemCount == 15 && !refresh.isRefreshing }

        // the Favourites tab starts empty, with its decoration
        tab(R.string.favorites)
        // Favourites is page 2 of the pager and Best is page 0.
        waitUntil { (v(R.id.view_pager) as ViewPager2).currentItem == 2 }
        assertEquals(0, page(2).adapter!!.itemCount)
        assertTrue(page(2).getItemDecorationAt(0) is EmptyDecoration)

        // a tap on a template opens it in the editor
        tab(R.string.best)
        waitUntil { (v(R.id.view_pager) as ViewPager2).currentItem == 0 }
        val first = best.getChildAt(0)
        first.findViewById<View>(R.id.cv_content)!!.performClick()
        // The clicked card's adapter position maps it to its id, so the check holds whichever item
        // is laid out first.
        assertEquals(ids(best)[best.getChildAdapterPosition(first)], editorIn().memeModel.id)
    }

    @Test
    fun bottomBarSwitchesListAndGrid() {
        startMain()
        // The test starts from whatever layout the setting holds and expects the opposite, so it
        // passes either way.
        val grid = Settings.useGridView
        // the icon offers the other layout
        val icon = { shadowOf((v(R.id.bottom_appbar) as Toolbar).menu.findItem(R.id.action_view).icon).createdFromResId }
        // With the grid on, the icon shows the linear layout before the tap and the grid layout
        // after it.
        assertEquals(if (grid) R.drawable.ic_view_linear else R.drawable.ic_view_grid, icon())
        v(R.id.action_view).performClick()
        val manager = if (grid) LinearLayoutManager::class else StaggeredGridLayoutManager::class
        waitUntil { page(0).layoutManager!!::class == manager }
        assertEquals(!grid, Settings.useGridView)
        assertEquals(if (grid) R.drawable.ic_view_grid else R.drawable.ic_view_linear, icon())
        // a page off screen relayouts when it shows
        tab(R.string.favorites)
        waitUntil { page(2).layoutManager!!::class == manager }
    }

    @Test
    fun starredTemplateJoinsTheFavouritesAndLeaves() {
        startMain()
        val best = page(0)
        val id = ids(best)[0]
        val rating = rating(id)
        // ratings are compared, not counted: earlier tests' screens stay resumed on the app-wide EventBus and star too
        best.getChildAt(0).findViewById<View>(R.id.btn_favorite)!!.performClick()
        // The starred template must be the only item in Favourites, and its rating must have risen
        // on the server.
        waitUntil { ids(page(2)) == listOf(id) && rating(id) > rating }
        val starred = rating(id)

        outwaitSingleTap()
        best.getChildAt(0).findViewById<View>(R.id.btn_favorite)!!.performClick()
        // Unstarring empties Favourites and drops the rating below the starred reading.
        waitUntil { page(2).adapter!!.itemCount == 0 && rating(id) < starred }
    }

    @Test
    fun galleryPhotoAndCameraShotOpenTheEditor() {
        startMain()
        val photo = pngInCache("photo.png", 40, 30)

        v(R.id.fab_add).performClick()
        v(R.id.fab_menu).withText(main.getString(R.string.create_from_gallery))!!.performClick()
        // The picker's result goes to the very intent the menu item started and carries a file Uri
        // for the picture.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The editor receives the picture's Uri together with its size of 40 by 30.
        assertEquals(Triple(Uri.fromFile(photo).toString(), 40, 30), editorIn().memeModel.run { Triple(imageUri, width, height) })

        outwaitSingleTap()
        v(R.id.fab_add).performClick()
        v(R.id.fab_menu).withText(main.getString(R.string.create_from_photo))!!.performClick()
        // The shot is written to the cache under this name before the result arrives, and the
        // result carries no data Intent. The editor's picture can therefore only come from the
        // capture Uri checked below.
        File(CacheManager.cacheDir, "pickImageResultFromCamera.jpeg").writeBytes(photo.readBytes())
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, null)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AppUtils.getCaptureUri().toString(), editorIn().memeModel.imageUri)
    }

    @Test
    fun settingsSwitchSavesTheNewMemeStyle() {
        startMain()
        val style = Settings.isNewMemeStyle
        v(R.id.action_settings).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component?.className)
        // The settings screen is built from the intent main started.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        // the screen's one switch, through the semantics that Compose's test APIs read
        waitUntil { settings.window.decorView.root() != null }
        val root = settings.window.decorView.root()!!
        // Recomputed on each call because semantics nodes are snapshots. single fails if the
        // screen holds no toggleable node or more than one.
        fun switch() = root.semanticsOwner.rootSemanticsNode.all().single { SemanticsProperties.ToggleableState in it.config }
        assertEquals(if (style) ToggleableState.On else ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        // The switch is toggled through its OnClick semantics action, the same one a click would
        // run.
        switch().config[SemanticsActions.OnClick].action!!()
        waitUntil { switch().config[SemanticsProperties.ToggleableState] == if (style) ToggleableState.Off else ToggleableState.On }
        assertEquals(!style, Settings.isNewMemeStyle)
    }
}
