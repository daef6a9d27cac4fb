/*
 * Runs DataServiceImpl requests and the library's HttpRequest and image requests, checking
 * success, error codes and cache use. Requests built directly on a URL go to a MockWebServer that
 * is started before each test and shut down after it. The DataServiceImpl tests queue nothing on
 * that mock server. The cases cover category and template queries, a multipart image search,
 * falling back to a cached answer, mapping HTTP errors and dropped connections to failed results,
 * failed cache writes, and an image downloaded into the cache and read back.
 */
package com.briletec.mememaker.server

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.graphics.Bitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.models.ApiResult
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.MemeModel
import com.briletec.requests.Response
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.HttpRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.writeSafe
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class DataServiceTest {

    // Other servers than the app's (BuildConfig.HOST, the stand-in) are reached through the library's HttpRequest.
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun categoriesComeFromTheServer() = runBlocking {
        val result = DataServiceImpl().categories().call<ApiResult<ArrayList<Category>>>(null)

        assertTrue(result.isSuccess)
        // Only the first three names are compared, so extra categories on the server do not break
        // the test.
        assertEquals(listOf("Reactions", "Animals", "Work"), result.data?.getData()?.take(3)?.map { it.name })
    }

    @Test
    fun templatesFollowTheirParams() = runBlocking {
        val result = DataServiceImpl().templates(pageNumber = 0, pageSize = 20, categoryId = 2, type = FilterType.DATE, ids = null)
            .call<ApiResult<ArrayList<MemeModel>>>(null)

        val memes = result.data?.getData().orEmpty()
        // isNotEmpty is checked alongside all() because all() is true for an empty list, which
        // would let an empty page pass.
        assertTrue(memes.isNotEmpty() && memes.all { it.categoryId == 2 })
        // FilterType.DATE must give newest first: the list has to equal its own copy sorted by
        // date descending.
        assertEquals(memes.sortedByDescending { it.date }, memes)
    }

    @Test
    fun searchTemplateUploadsTheImageAsMultipart() = runBlocking {
        val png = pngInCache("photo.png", 40, 30)
        // This file has an image extension but holds plain text, so only the png above is a real
        // picture.
        val text = java.io.File(Utils.context.cacheDir, "photo.jpg").apply { writeText("jpeg bytes") }

        assertTrue(DataServiceImpl().searchTemplate(android.net.Uri.fromFile(png)).call<ApiResult<ArrayList<MemeModel>>>(null).isSuccess)
        // The server refuses what is no picture: an answer with an error code is no success.
        assertFalse(DataServiceImpl().searchTemplate(android.net.Uri.fromFile(text)).call<ApiResult<ArrayList<MemeModel>>>(null).isSuccess)
    }

    @Test
    fun offlineRequestsFallBackToTheCachedAnswer() = runBlocking {
        // The first answer is a valid JSON body and the second is a 503, so the second call can
        // only succeed from what the first one stored.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"code":0,"data":[{"id":1,"name":"Dogs"}]}"""))
        server.enqueue(MockResponse().setResponseCode(503))
        val url = server.url("/api/Data/Categories").toString()

        // Both requests use Cache.OFFLINE. The first one fills the cache, and the second one falls
        // back to it when the 503 arrives.
        HttpRequest(url).apply { cachingMode = Cache.OFFLINE }.call<ApiResult<ArrayList<Category>>>(null)
        val offline = HttpRequest(url).apply { cachingMode = Cache.OFFLINE }.call<ApiResult<ArrayList<Category>>>(null)

        assertTrue(offline.isFromCache)
        assertEquals(listOf(Category(1, "Dogs")), offline.data?.getData())
        // A count of two shows the fallback happened after the server failed, not in place of
        // asking it.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun serverErrorAndDroppedConnectionComeBackAsErrors() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":1,"msg":"failed"}"""))
        val failed = HttpRequest(server.url("/a").toString()).call<ApiResult<ArrayList<Category>>>(null)
        // The result code is the HTTP status 500, even though the body is valid JSON carrying its
        // own code 1.
        assertEquals(500, failed.code)
        assertFalse(failed.isSuccess)

        // Two disconnecting answers are queued, so a repeated attempt at the request also meets a
        // dropped connection.
        repeat(2) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) }
        val dropped = HttpRequest(server.url("/b").toString()).apply { httpMethod = "POST" }.call<ApiResult<Any>>(null)
        assertEquals(Response.CONNECTION_ERROR, dropped.code)
        assertFalse(dropped.isSuccess)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCacheWriteThatFailsIsNotReportedAsSaved() {
        // a full disk: the file opens, the write fails
        assertFalse(File("/dev/full").writeSafe(ByteArray(1)))
        // The bitmap overload is held to the same rule: its failed write must also come back as
        // false.
        assertFalse(File("/dev/full").writeSafe(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageIsDownloadedIntoTheCacheAndDecoded() = runBlocking {
        // Compressing a 40 by 30 bitmap in NATIVE graphics mode yields real PNG bytes for the
        // server to send.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        val url = server.url("/templates/cat.png").toString()

        val request = HttpImageRequestEx(url).apply { cachingMode = Cache.STATIC }
        val bitmap = request.call<Bitmap>(null).data!!

        assertEquals(40 to 30, bitmap.width to bitmap.height)
        // The file is looked up by the cacheKey of a plain HttpImageRequest for the same url, so
        // HttpImageRequestEx has to store under that key. Its length equal to png.size shows the
        // downloaded bytes were written unchanged.
        assertEquals(png.size.toLong(), CacheManager.getFile(HttpImageRequest(url).cacheKey)?.length())
        // A second request reads the cache file instead of the server.
        val cached = HttpImageRequestEx(url).apply { cachingMode = Cache.STATIC }.call<Bitmap>(null)
        assertTrue(cached.isFromCache)
        assertEquals(40, cached.data?.width)
        // Only one answer was queued and only one request arrived, so the second bitmap was
        // decoded from the cache file.
        assertEquals(1, server.requestCount)
    }
}
