package com.briletec.mememaker.presenters

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.views.MainView
import com.briletec.utils.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class MainPresenterTest {

    private class View : MainView {
        var edited: MemeModel? = null
        var grid: Boolean? = null
        override fun editMeme(memeModel: MemeModel) { edited = memeModel }
        override fun updateItemsView(isGrid: Boolean) { grid = isGrid }
    }

    private val view = View()
    private lateinit var presenter: MainPresenter

    @Before
    fun setUp() {
        Utils.context = ApplicationProvider.getApplicationContext()
        presenter = MainPresenter(ServiceModuleProvider.providesAnalyticsAdapter()).apply { attachView(view) }
    }

    @Test
    fun toggleItemsViewFlipsTheGridSetting() {
        val grid = Settings.useGridView
        presenter.toggleItemsView()
        assertEquals(!grid, Settings.useGridView)
        assertEquals(!grid, view.grid)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoOpensTheEditorWithItsSize() {
        val file = File(Utils.context.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        presenter.fetchMeme(Uri.fromFile(file))
        waitUntil { view.edited != null }
        assertEquals(Uri.fromFile(file).toString() to (40 to 30), view.edited!!.imageUri to (view.edited!!.width to view.edited!!.height))
    }
}
