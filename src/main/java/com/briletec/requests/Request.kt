package com.briletec.requests

import com.briletec.requests.cache.CacheItem
import com.briletec.requests.cache.CacheSources
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.HttpHelperImpl
import com.briletec.utils.launchUI
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.ReplaceWith
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class Request(
    /**
     * Request action
     */
    open val action: String,
    /**
     * Instance of http handler
     */
    val httpHelper: HttpHelper = HttpHelperImpl.instance
) {
    /**
     * Copies settings but not callback, dataType, silentError or callbackScope; the copy also gets
     * its own cacheSources list filled with the same sources.
     */
    constructor(request: Request) : this(request.action, request.httpHelper) {
        cachingMode = request.cachingMode
        cachePeriod = request.cachePeriod
        params = request.params
        tag = request.tag
        progressMode = request.progressMode
        cacheKeyInterceptor = request.cacheKeyInterceptor
        cacheSources.clear()
        cacheSources.addAll(request.cacheSources)
    }

    /**
     * Callback that sent to user interface, onPrepare is called in another thread for reduce UI thread load
     */
    var callback: RequestCallback? = null

    var params: Any? = null
        set(value) {
            field = value
            // New params invalidate the serialized form; its setter in turn clears cacheKey, so
            // both are recomputed lazily.
            serializedParams = null
        }

    /**
     * Disables the fallback to offline cache when the request fails
     */
    var silentError = false

    /**
     * Params serialized by serializeParams, computed on first access
     */
    var serializedParams: String? = null
        get() {
            // An empty serialization counts as missing and is retried on each read; null params
            // leave the field null.
            if (field.isNullOrEmpty()) {
                params?.let {
                    field = serializeParams(it)
                }
            }
            return field
        }
        private set(value) {
            field = value
            // cacheKey depends on the serialized params, so any change forces the key to be
            // rebuilt on next access.
            cacheKey = ""
        }

    var dataType: Type? = null

    /**
     * Raw response data, kept until the call finishes to be written to cache on success
     */
    private var responseData: Any? = null

    /**
     * Cache of request wll completely ignored if cachePeriod < 1
     */
    var cachePeriod: Long = 0

    /**
     * Caching mode of current request
     */
    var cachingMode: Cache = Cache.NONE
        set(value) {
            field = value
            // Enabling any cache mode with no period set picks a ten year period, because
            // isCacheEnabled treats a period below 1 as disabled.
            if (value != Cache.NONE && cachePeriod == 0L) {
                cachePeriod = CACHE_10_YEARS
            }
        }

    /**
     * Tag for identify request from many others
     */
    var tag: Any? = null

    /**
     * Default callback scope for request
     */
    var callbackScope: CoroutineScope = CoroutineScope(SupervisorJob())

    var progressMode: Int = 0

    /**
     * Interceptor for override cache key generation process
     */
    var cacheKeyInterceptor: ((request: Request) -> String)? = null

    /**
     * Sources where request data cached
     */
    val cacheSources: CacheSources = CacheSources(listOf(FileCacheSource()))

    /**
     * Key for cache holding. Calculated from serializedParams and action
     */
    open var cacheKey: String = ""
        get() {
            // An empty key means not yet computed, so an interceptor returning "" is called again
            // on each read and disables caching.
            if (field.isNotEmpty())
                return field

            // Interceptor overrides the default key
            val interceptor = cacheKeyInterceptor
            if (interceptor != null)
                field = interceptor(this)
            else {
                val p = serializedParams
                // Example: with action "a" and no params the key is "c" plus "a".hashCode(); with
                // params "x" it is "c" plus "a;x".hashCode(). Different inputs can share a hash
                // and therefore a key.
                field = "c${if (p.isNullOrEmpty()) action.hashCode() else "$action;$p".hashCode()}"
            }
            return field
        }

    @Deprecated("Use cachingMode enum instead", ReplaceWith("cachingMode", "com.briletec.requests.data.Cache"))
    var cacheMode: Int
        get() = cachingMode.mode
        set(value) {
            // The integer is mapped through Cache.getByMode, so the cachePeriod default in
            // cachingMode's setter still applies.
            cachingMode = Cache.getByMode(value)
        }

    /**
     * STATIC and OFFLINE behaviour apply only while caching is actually enabled; CACHE_ONLY is
     * checked against the raw mode instead.
     */
    private val actualCachingMode: Cache
        get() = if (isCacheEnabled()) cachingMode else Cache.NONE

    /**
     * Run request in current thread (without call onPrepare)
     */
    abstract suspend fun <T> execute(): ResponseInfo<T>?

    open fun cancel() {}

    private suspend fun <T> safeExecute(): ResponseInfo<T>? {
        return try {
            execute()
        } catch (ex: InterruptedException) {
            // 101 marks a cancelled request
            ResponseInfo(101)
        } catch (ex: CancellationException) {
            ResponseInfo(101)
        } catch (ex: NoClassDefFoundError) {
            // A missing class at runtime is reported as a generic failure (code 1) rather than
            // crashing the caller.
            ResponseInfo(1)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Any other error yields null, which call turns into code 100.
            null
        }
    }

    /**
     * Creates new instance of current request, usually can use constructor(Request) for this operation
     * @return copy of current request
     */
    abstract fun copy(): Request

    /**
     * Called before execute; returning false fails the request without executing it
     */
    open fun beforeExecute() = true

    private suspend fun <T> call(): ResponseInfo<T> {
        return try {
            val result: ResponseInfo<T> = when {
                // CACHE_ONLY never reaches the network or beforeExecute; with no usable cache the
                // result is code -1, and the early return skips the cache write and offline
                // fallback below.
                cachingMode == Cache.CACHE_ONLY -> return fromCache<T>() ?: ResponseInfo<T>(-1)

                actualCachingMode == Cache.STATIC -> fromCache<T>()

                else -> null
            } ?: let {
                (if (beforeExecute()) safeExecute<T>() else ResponseInfo<T>(1)) ?: ResponseInfo<T>(100)
            }

            // Only data captured by processResponse is written; a result served from cache leaves
            // responseData null, so nothing is rewritten.
            if (isCacheEnabled() && result.isSuccess)  toCache(result.contentType)
            // Failed requests fall back to cached data in offline mode
            if (!result.isSuccess && result.code != 101 && !silentError && actualCachingMode == Cache.OFFLINE) {
                // In OFFLINE mode a failure other than cancellation (101) is replaced by cached
                // data when present, otherwise the original failure is kept.
                fromCache<T>() ?: result
            }
            else result
        }
        catch (ex: Throwable) {
            ex.printStackTrace()
            ResponseInfo(1)
        } finally {
            // responseData is set only by processResponse during execute, so it is cleared here on
            // every path so a later call cannot write a stale body to cache.
            responseData = null
        }
    }

    /**
     * Call is synchronous check
     *
     * @return true if the result can be read from cache synchronously
     */
    val canSynchronous: Boolean
        get() = isCacheEnabled() && (cachingMode == Cache.STATIC || cachingMode == Cache.CACHE_ONLY) && cacheSources.canSynchronous(cacheKey)

    /**
     * Switches this request to refresh mode and, if cache exists, returns a copy that reads it
     *
     * @return copy of request in static cache mode, or null if there is no cache
     */
    fun smartCopy(): Request? {
        // The copy must be made before this request switches to REFRESH, otherwise it would
        // inherit that mode before being set to STATIC.
        val request = if (hasCache) copy().apply { cachingMode = Cache.STATIC } else null
        cachingMode = Cache.REFRESH
        // When a cached copy exists, the refresh suppresses the offline fallback so the caller
        // does not get cached data twice.
        silentError = request != null
        return request
    }

    /**
     * Call request, and run onPrepare callback in other thread for reduce UI thread load
     *
     * @return The request execution result
     */
    suspend fun <T> call(callback: RequestCallback?, dataType: Type?): ResponseInfo<T> {
        // dataType is stored even without a callback so parseResponse can use it for this call.
        this.dataType = dataType
        if (callback == null)
            return call()

        this.callback = callback

        // Notify start in UI scope
        launchUI(callbackScope) {
            // Launched without waiting, so onStart may run after the request has already begun or
            // even finished.
            this@Request.callback?.onStart(this@Request)
        }
        call<T>().let { result ->
            if (result.isSuccess)
                // onPrepare runs in the calling coroutine, not the UI scope, and only for
                // successful results, before onFinish is launched.
                this.callback?.onPrepare(this, result)

            // Notify finish in UI scope
            launchUI(callbackScope) {
                FinishCallbackLambda(this@Request, result)()
            }
            return result
        }
    }

    /**
     * Call request with data type taken from T
     *
     * @return The request execution result
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend inline fun <reified T> call(callback: RequestCallback?): ResponseInfo<T> =
        call(callback, typeOf<T>().javaType)

    /**
     * Reads raw data stored for cacheKey in cache sources
     *
     * @return response data from cache
     */
    open suspend fun readCacheData(): Any? = cacheSources.fromCache(cacheKey)

    /**
     * Writes raw response data to cache sources for cachePeriod
     *
     * @param obj Raw cache data
     * @param cacheKey key of caching object
     * @param contentType loaded data content-type
     */
    open suspend fun writeCacheData(obj: Any, cacheKey: String, contentType: String?) {
        cacheSources.toCache(obj, cacheKey, contentType, cachePeriod)
    }

    /**
     * Intercept for deserialize response object
     *
     * @param code Response code given by server
     * @param obj Content of response
     * @param contentType Content-type
     * @return Result of request as ResponseInfo<T>
     */
    open fun <T> parseResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T>? = null

    /**
     * Intercept for serialize request object
     *
     * @param params Object to serialize
     * @return request as text
     */
    open fun serializeParams(params: Any?): String? = null

    // 87435 is the response code passed for cached data
    private suspend fun <T> fromCache(): ResponseInfo<T>? =
        if (!hasCache) null
        else
            parseResponse(87435, readCacheData(), targetCacheItem?.contentType)

    fun <T> processResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T>? {
        // Keeps the raw body so call can write it to cache after a successful parse; subclasses
        // must route responses through here for caching to work.
        responseData = obj
        return parseResponse(code, obj, contentType)
    }

    private suspend fun toCache(contentType: String?) {
        responseData?.let {
            writeCacheData(it, cacheKey, contentType)
        }
    }

    fun removeCache() {
        cacheSources.removeCache(cacheKey)
    }

    val hasCache: Boolean
        get() = cacheSources.hasCache(cacheKey)

    val targetCacheLastModify: Long
        get() = cacheSources.lastModified(cacheKey)

    val targetCacheItem: CacheItem?
        get() = cacheSources.targetCacheItem(cacheKey)

    /**
     * All four checks must pass; a NONE mode, a period below 1, an empty key or no sources each
     * disable reading and writing cache.
     */
    fun isCacheEnabled(): Boolean = cachingMode != Cache.NONE && cachePeriod > 0 && cacheKey.isNotEmpty() && cacheSources.isNotEmpty()

    /**
     * Checks whether any of the given progress flags is set in progressMode
     */
    fun hasProgressMode(progressMode: Int): Boolean = (progressMode and this.progressMode) > 0

    /**
     * Execute callback in UI thread, report progress
     *
     * @param mode Request.PROGRESS_UPLOAD or Request.PROGRESS_DOWNLOAD
     * @param progress Progress in percents
     */
    fun reportProgress(mode: Int, progress: Float): Job = launchUI(callbackScope) {
        ProgressCallbackLambda(this@Request, mode, progress)()
    }

    companion object {
        /**
         * Constants for progress callback
         */
        const val PROGRESS_NONE: Int = 0
        const val PROGRESS_UPLOAD: Int = 1
        const val PROGRESS_DOWNLOAD: Int = 2

        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.NONE", "com.briletec.requests.data.Cache"))
        const val CACHE_NONE = 0

        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.STATIC", "com.briletec.requests.data.Cache"))
        const val CACHE_STATIC = 1

        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.OFFLINE", "com.briletec.requests.data.Cache"))
        const val CACHE_OFFLINE = 2

        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.REFRESH", "com.briletec.requests.data.Cache"))
        const val CACHE_REFRESH = 4

        /**
         * 10 years in milliseconds
         */
        const val CACHE_10_YEARS: Long = 315360000000L
    }
}
