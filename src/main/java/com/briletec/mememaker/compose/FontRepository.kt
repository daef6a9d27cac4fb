/*
 * Loads downloadable fonts from an Android font provider and keeps a pending font next to a
 * committed one. loadFont cancels any earlier load, checks its input, then starts a coroutine that
 * builds a provider query and suspends until a callback on a dedicated handler thread reports the
 * result. On success the callback fills the pending fields, which updateCurrentFontData copies
 * into the public current fields and clearTempFontData resets. saveFont runs the same kind of
 * query as a blocking fetch and writes the first result to a file. The handler thread runs until
 * the activity-retained lifecycle is cleared.
 */
package com.briletec.mememaker.compose

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.compose.ui.text.font.FontFamily
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.appFontFamily
import com.briletec.mememaker.di.ApplicationScope
import com.briletec.mememaker.utils.AppUtils
import com.briletec.ui.utils.cString
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@ActivityRetainedScoped
class FontRepository @Inject constructor(
  @ApplicationContext private val appContext: Context,
  @ApplicationScope private val scope: CoroutineScope,
  lifecycle: ActivityRetainedLifecycle,
) {
  var currentName = ""
  var currentWeight = ""
  var currentFontFamily = appFontFamily
  private var tempName = ""
  private var tempWeight = ""
  private var tempFontFamily = appFontFamily
  /**
   * Provider callbacks run on this thread's looper, so the pending fields are written here rather
   * than in the coroutine.
   */
  private val fontThread = HandlerThread("Fonts").apply { start() }
  private val fontHandler = Handler(fontThread.looper)
  private var loadJob: Job? = null

  /**
   * After this, updateCurrentFontData finds only defaults and leaves the current values unchanged.
   */
  fun clearTempFontData() {
    tempFontFamily = appFontFamily
    tempName = ""
    tempWeight = ""
  }

  init {
    lifecycle.addOnClearedListener { fontThread.quit() }
  }

  fun loadFont(
    name: String,
    fontWeight: String = "",
    isItalic: Boolean = false,
    onFontLoad: (FontFamily?) -> Unit,
    onFontFail: (String) -> Unit,
  ) {
    // Cancels the earlier coroutine and drops callbacks still queued on the font handler before a
    // new request starts.
    loadJob?.cancel()
    loadJob = null
    fontHandler.removeCallbacksAndMessages(null)
    if (name.isBlank()) {
      onFontFail(appContext.cString(R.string.name_must_be_filled))
      return
    }
    // Only the upper bound is checked, so "1200" fails while "700" or an empty weight goes
    // through.
    if (fontWeight.isNotEmpty()) {
      // A non-numeric weight is passed on to the provider as is
      if ((fontWeight.toIntOrNull() ?: 0) > 1000) {
        onFontFail(appContext.cString(R.string.out_of_range))
        return
      }
    }
    loadJob = scope.launch {
      // Suspends until the font provider reports a result on the font thread
      suspendCancellableCoroutine<Unit> { continuation ->
        val query = StringBuilder().apply {
          // For example, name "Roboto", weight "700" and italic true give
          // "name=Roboto&weight=700&italic=1".
          append("name=")
          append(name)
          if (!fontWeight.isBlank()) {
            append("&weight=")
            append(fontWeight)
          }
          if (isItalic) {
            append("&italic=1")
          }
        }.toString()
        val fontRequest = FontRequest(
          appContext.cString(R.string.font_provider_authority),
          appContext.cString(R.string.font_provider_package),
          query,
          R.array.com_google_android_gms_fonts_certs
        )
        val callback = object : FontsContractCompat.FontRequestCallback() {
          override fun onTypefaceRequestFailed(reason: Int) {
            loadJob = null
            // Once the continuation is no longer active, a late callback reports nothing and does
            // not resume it a second time.
            if (continuation.isActive) {
              var message = "name = $name"
              if (!fontWeight.isBlank()) {
                message += "; weight = $fontWeight"
              }
              if (isItalic) {
                message += "; italic = true"
              }
              // Reason code 1 gets a message that embeds the query description, and any other code
              // gets a generic message.
              when (reason) {
                1 -> message = appContext.cString(R.string.could_not_find_font, message)
                else -> message = appContext.cString(R.string.something_went_wrong)
              }
              onFontFail(message)
              // A CancellationException ends the launched coroutine as cancelled rather than as a
              // failure, so the error reaches the caller only through onFontFail.
              continuation.resumeWithException(CancellationException())
            }
          }

          override fun onTypefaceRetrieved(typeface: Typeface?) {
            loadJob = null
            if (continuation.isActive) {
              // The caller is notified even when the typeface is null, but the pending fields
              // change only for a non-null one.
              onFontLoad(typeface?.let { FontFamily(it) })
              if (typeface != null) {
                tempFontFamily = FontFamily(typeface)
                tempName = name
                tempWeight = fontWeight
              }
              continuation.resume(Unit)
            }
          }
        }
        FontsContractCompat.requestFont(appContext, fontRequest, callback, fontHandler)
      }
    }
  }

  suspend fun saveFont(
    fontName: String,
    fontWeight: String = "",
    isItalic: Boolean = false,
  ): String {
    val query = StringBuilder().apply {
      append("name=")
      append(fontName)
      if (!fontWeight.isBlank()) {
        append("&weight=")
        append(fontWeight)
      }
      if (isItalic) {
        append("&italic=1")
      }
    }.toString()
    val fontRequest = FontRequest(
      appContext.cString(R.string.font_provider_authority),
      appContext.cString(R.string.font_provider_package),
      query,
      R.array.com_google_android_gms_fonts_certs
    )
    // The fetch blocks the calling thread, and first() throws if the provider returns no fonts.
    val fetchedFonts = FontsContractCompat.fetchFonts(appContext, null, fontRequest).fonts
    val uri = fetchedFonts.first().uri
    // "Roboto", "700" and italic give "Roboto 700 italic", while an empty weight and no italic
    // leave two trailing spaces.
    val name = "$fontName $fontWeight ${if (isItalic) "italic" else ""}"
    val fontFile = AppUtils.saveFontToFile(appContext, uri, name)
    // The !! throws if AppUtils could not save the file and returned null.
    return fontFile!!.path
  }

  fun updateCurrentFontData() {
    // Defaults in the pending fields mean nothing was loaded, so the matching current value is
    // left untouched; the weight goes with the name, as a font may be loaded without one.
    if (tempFontFamily != appFontFamily) {
      currentFontFamily = tempFontFamily
    }
    if (tempName != "") {
      currentName = tempName
    }
    if (tempName != "") {
      currentWeight = tempWeight
    }
  }
}
