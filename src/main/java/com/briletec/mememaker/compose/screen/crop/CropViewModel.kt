/*
 * Holds the crop screen's state in one state flow. On creation it builds the ratio list with the
 * first ratio selected, publishes a state without a bitmap and starts loading the image in the
 * view model scope. Each user action (rotate, reflect, ratio choice, apply, crop result) replaces
 * the flow value with a copied state, and rotate, reflect and ratio choice also log an analytics
 * event. Instances are built through the assisted factory, which getViewModel wraps in a
 * ViewModelProvider.Factory.
 */
package com.briletec.mememaker.compose.screen.crop

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.compose.base.BaseViewModel
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.models.CropRatio
import com.briletec.mememaker.server.HttpImageRequestEx
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class CropViewModel @AssistedInject constructor(
    @Assisted val imageUri: Uri?,
    @Assisted val options: CropImageOptions,
    @Assisted("width") val srcWidth: Int,
    @Assisted("height") val srcHeight: Int,
    private val analyticsAdapter: AnalyticsAdapter
) : BaseViewModel() {
    /**
     * Reassigned to a new list on each ratio change rather than edited in place. loadImage reads
     * it when the load finishes, so the published state carries the selection current at that
     * moment.
     */
    private var cropRations: ArrayList<ToolPanelSelectableState>
    val cropStateFlow: MutableStateFlow<CropScreenState>

    init {
        val ratios = CropRatio.entries
        // Exactly one entry starts selected, the first CropRatio entry at index 0.
        cropRations = ArrayList<ToolPanelSelectableState>(ratios.size).also {
            ratios.forEachIndexed { index, ratio ->
                it += ToolPanelSelectableState(ratio.icon, ratio.title, index == 0)
            }
        }
        cropStateFlow = MutableStateFlow(CropScreenState(imageBitmap = null, options = options, cropRations = cropRations))
        // Kotlin's toString on a null Uri yields the text "null", so a load is still started when
        // imageUri is null.
        loadImage(imageUri.toString())
    }

    private fun loadImage(url: String) = viewModelScope.launchHere {
        // URL strings get the extended request. Anything else gets a plain request with static
        // caching, sized to the source dimensions passed in at construction.
        val request = if (Utils.isUrl(url)) {
            HttpImageRequestEx(url)
        } else {
            HttpImageRequest(url).apply {
                cachingMode = Cache.STATIC
                setSize(srcWidth, srcHeight)
            }
        }
        // The blocking call runs on the IO dispatcher. The result is then handled back on the
        // launch context, where the flow is updated.
        val result = withContext(Dispatchers.IO) {
            request.call<Bitmap>(null)
        }
        // A null or missing payload counts as failure.
        val bitmap = result.data as Bitmap?
        if (bitmap != null) {
            cropStateFlow.value = CropScreenState(imageBitmap = bitmap, options = options, cropRations = cropRations)
        } else {
            // On failure, a 1x1 placeholder bitmap is published so the state still carries a
            // non-null image, and a generic error snackbar is shown.
            cropStateFlow.value = CropScreenState(
                imageBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                options = options,
                cropRations = cropRations,
            )
            showMessage(createSnackBarEvent(stringId = R.string.something_went_wrong))
        }
    }

    private fun logEvent(type: AnalyticsTargetType) {
        analyticsAdapter.logEvent(type)
    }

    /**
     * Sets applyImage to true, and it stays true until onSaveImage reports an error.
     */
    fun applyClick() {
        if (!cropStateFlow.value.applyImage)
            cropStateFlow.value = cropStateFlow.value.copy(applyImage = true)
    }

    /**
     * An error clears applyImage so apply can be pressed again. On success the result is stored
     * and applyImage is left true.
     */
    fun onSaveImage(result: CropImageView.CropResult) {
        result.error?.let {
            cropStateFlow.value = cropStateFlow.value.copy(applyImage = false)
            showMessage(createSnackBarEvent(stringId = R.string.error_occurred))
        } ?: let {
            cropStateFlow.value = cropStateFlow.value.copy(cropResult = result)
        }
    }

    /**
     * Items other than rotate and reflect, such as the ratio toggle, change nothing here.
     */
    fun toolPanelClick(toolPanelItem: ToolPanelItem) {
        when (toolPanelItem.resourceId) {
            R.drawable.ic_rotate -> {
                // Steps through 0, 90, 180 and 270 degrees; for example, 270 + 90 = 360 wraps to
                // 0.
                val rotateValue = (cropStateFlow.value.rotate + 90) % 360
                cropStateFlow.value = cropStateFlow.value.copy(rotate = rotateValue)
                logEvent(AnalyticsTargetType.TYPE_CROP_ROTATE)
            }

            R.drawable.ic_reflection -> {
                val reflectValue = cropStateFlow.value.reflect
                cropStateFlow.value = cropStateFlow.value.copy(reflect = !reflectValue)
                logEvent(AnalyticsTargetType.TYPE_CROP_REFLECTION)
            }
        }
    }

    fun toolPanelSelectableClick(toolPanelSelectableState: ToolPanelSelectableState) {
        // Tapping the ratio that is already selected does nothing and logs no event.
        if (toolPanelSelectableState.isSelect) return

        cropRations = ArrayList<ToolPanelSelectableState>().apply {
            cropRations.forEach {
                // A match needs both the resource id and the text id. The previous selection is
                // cleared, and all other entries are reused unchanged.
                add(when {
                    it.resourceId == toolPanelSelectableState.resourceId
                            && it.textId == toolPanelSelectableState.textId -> {
                        it.copy(isSelect = true)
                    }
                    it.isSelect -> it.copy(isSelect = false)
                    else -> it
                })
            }
        }
        cropStateFlow.value = cropStateFlow.value.copy(cropRations = cropRations)
        logEvent(AnalyticsTargetType.TYPE_CROP_RATIO)
    }

    @AssistedFactory
    interface CropViewModelFactory {
        fun create(
            imageUri: Uri?,
            options: CropImageOptions,
            @Assisted("width") width: Int,
            @Assisted("height") height: Int,
        ): CropViewModel
    }

    companion object {
        fun getViewModel(
            factory: CropViewModelFactory,
            uri: Uri?,
            options: CropImageOptions,
            width: Int,
            height: Int,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always returns a new CropViewModel built from the
                    // captured arguments, cast to T.
                    return factory.create(uri, options, width, height) as T
                }
            }
        }
    }
}
