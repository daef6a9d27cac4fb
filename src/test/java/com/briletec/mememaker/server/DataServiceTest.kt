package com.briletec.mememaker.server

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.models.ApiResult
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.FilterType
import com.briletec.requests.Response
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpHelperImpl
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class DataServiceTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        Utils.context = ApplicationProvider.getApplicationContext()
        server.start()
        // AppRequest's base url is fixed until the host setting comes; the client sends its calls to the local server.
        HttpHelperImpl.instance = HttpHelperImpl(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build())
    }

    @After
    fun tearDown() {
        server.shutdown()
        HttpHelperImpl.instance = HttpHelperImpl()
    }

    @Test
    fun categoriesAreParsedIntoApiResult() = runBlocking {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"code":0,"msg":"","data":[{"id":3,"name":"Cats","firstTemplateFile":"cat.jpg"}]}"""))

        val result = DataServiceImpl().categories().call<ApiResult<ArrayList<Category>>>(null)

        assertTrue(result.isSuccess)
        assertEquals(listOf(Category(3, "Cats", "cat.jpg")), result.data?.getData())
        val recorded = server.takeRequest()
        assertEquals("GET /api/Data/Categories", "${recorded.method} ${recorded.path}")
        assertEquals("YOUR_API_KEY", recorded.getHeader("X-API-Key"))
    }

    @Test
    fun offlineCategoriesFallBackToTheCachedAnswer() = runBlocking {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"code":0,"data":[{"id":1,"name":"Dogs"}]}"""))
        server.enqueue(MockResponse().setResponseCode(503))

        DataServiceImpl().categories().apply { cachingMode = Cache.OFFLINE }.call<ApiResult<ArrayList<Category>>>(null)
        val offline = DataServiceImpl().categories().apply { cachingMode = Cache.OFFLINE }.call<ApiResult<ArrayList<Category>>>(null)

        assertTrue(offline.isFromCache)
        assertEquals(listOf(Category(1, "Dogs")), offline.data?.getData())
        assertEquals(2, server.requestCount)
    }

    @Test
    fun templatesPostTheirParams() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))

        val result = DataServiceImpl().templates(pageNumber = 2, pageSize = 20, categoryId = 7, type = FilterType.DATE, ids = listOf(4, 5))
            .call<ApiResult<ArrayList<Any>>>(null)

        assertTrue(result.isSuccess)
        val recorded = server.takeRequest()
        assertEquals("POST", recorded.method)
        assertEquals(
            JsonParser.parseString("""{"pageNumber":2,"pageSize":20,"categoryId":7,"type":1,"ids":[4,5]}"""),
            JsonParser.parseString(recorded.body.readUtf8())
        )
    }

    @Test
    fun searchTemplateUploadsTheImageAsMultipart() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))
        val image = java.io.File(Utils.context.cacheDir, "photo.jpg").apply { writeText("jpeg bytes") }

        val result = DataServiceImpl().searchTemplate(android.net.Uri.fromFile(image)).call<ApiResult<ArrayList<Any>>>(null)

        assertTrue(result.isSuccess)
        val recorded = server.takeRequest()
        assertEquals("multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3", recorded.getHeader("Content-Type"))
        val body = recorded.body.readUtf8()
        assertTrue(body, body.contains("name=\"Image\"; filename=\"photo.jpg\"") && body.contains("\r\n\r\njpeg bytes\r\n--731585a800ab43229f520cdc49452eb3--"))
    }

    @Test
    fun serverErrorAndDroppedConnectionComeBackAsErrors() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":1,"msg":"failed"}"""))
        val failed = DataServiceImpl().categories().call<ApiResult<ArrayList<Category>>>(null)
        assertEquals(500, failed.code)
        assertFalse(failed.isSuccess)

        repeat(2) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) }
        val dropped = TemplateServiceImpl().changeRating(1, com.briletec.mememaker.models.ChangeRatingType.INCREASE).call<ApiResult<Any>>(null)
        assertEquals(Response.CONNECTION_ERROR, dropped.code)
        assertFalse(dropped.isSuccess)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageIsDownloadedIntoTheCacheAndDecoded() = runBlocking {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        val url = server.url("/templates/cat.png").toString()

        val request = HttpImageRequestEx(url).apply { cachingMode = Cache.STATIC }
        val bitmap = request.call<Bitmap>(null).data!!

        assertEquals(40 to 30, bitmap.width to bitmap.height)
        assertEquals(png.size.toLong(), CacheManager.getFile(HttpImageRequest(url).cacheKey)?.length())
        // A second request reads the cache file instead of the server.
        val cached = HttpImageRequestEx(url).apply { cachingMode = Cache.STATIC }.call<Bitmap>(null)
        assertTrue(cached.isFromCache)
        assertEquals(40, cached.data?.width)
        assertEquals(1, server.requestCount)
    }
}
