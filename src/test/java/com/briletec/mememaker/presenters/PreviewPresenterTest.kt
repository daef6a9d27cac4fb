/*
 * Writes a PNG of a chosen size into the cache under the preview key, builds a PreviewPresenter on
 * a real repository and analytics adapter, and checks that clickExpand either opens the image or
 * reports it too large. The fake view records only the openExpand and showError calls. The test
 * waits on those lists because the presenter answers later.
 */
package com.briletec.mememaker.presenters

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.mememaker.repository.MemesRepositoryImpl
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.mememaker.views.PreviewView
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class PreviewPresenterTest {

    private val opened = mutableListOf<Uri>()
    private val errors = mutableListOf<Int>()
    private val view = object : PreviewView {
        override fun showImage(uri: Uri) {}
        override fun openExpand(uri: Uri) { opened += uri }
        override fun exitWithResult(uri: Uri) {}
        override fun showError(messageId: Int) { errors += messageId }
        override fun showSnackbar(uri: Uri?, message: String?, actionName: String?, action: (() -> Unit)?) {}
    }

    // The editor's rendered meme, cached under the preview key, of the given size.
    private fun preview(width: Int, height: Int): PreviewPresenter {
        val meme = CacheManager.createEmptyFile("CACHE-KAY-PREVIEW", 60_000, "png")!!
        // A 1-bit image keeps the file small; only the width and height change between the cases.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY), "png", meme)
        val db = DatabaseModule.provideDataBase(Utils.context, Mutex(true))
        val repository = MemesRepositoryImpl(DataServiceImpl(), TemplateServiceImpl(), db.favouriteMemesDao(),
            CoroutineScope(Dispatchers.IO), db.searchMemesDao())
        val analytics = ServiceModuleProvider.providesAnalyticsAdapter()
        // The services are started before the presenter is built, as at application start.
        ServiceModuleProvider.providesGlobalServicesAdapter(analytics).init(Utils.context)
        return PreviewPresenter(repository, analytics).apply { attachView(view) }
    }

    @Test
    fun expandOpensUnderTheSizeLimitAndIsRefusedAtIt() {
        // 3500 × 3500 is refused although both its sides are shorter than the 4000 of the accepted
        // image, so the limit is not per side. By area, the refused image has 12,250,000 pixels
        // against 12,000,000.
        preview(3500, 3500).clickExpand()
        waitUntil { errors.isNotEmpty() }
        assertEquals(listOf(R.string.this_image_is_too_large_to_expand), errors)

        val presenter = preview(3000, 4000)
        presenter.clickExpand()
        waitUntil { opened.isNotEmpty() }
        // The uri passed to openExpand is the presenter's own memeUri.
        assertEquals(listOf(presenter.memeUri), opened)
    }
}
