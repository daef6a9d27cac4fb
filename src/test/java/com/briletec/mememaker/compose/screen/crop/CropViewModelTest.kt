package com.briletec.mememaker.compose.screen.crop

import android.app.Application
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.LayoutCropperBindingImpl
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.utils.Utils
import com.canhub.cropper.CropImageOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropViewModelTest {

    @Test
    fun ratioOneToOneCropsASquare() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Utils.context = context
        val analytics = ServiceModuleProvider.providesAnalyticsAdapter()
        ServiceModuleProvider.providesGlobalServicesAdapter(analytics).init(context)
        val model = CropViewModel(null, CropImageOptions(), 0, 0, analytics)
        model.toolPanelSelectableClick(model.cropStateFlow.value.cropRations.first { it.textId == R.string.ratio_1_1 })
        val state = model.cropStateFlow.value.copy(imageBitmap = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888))
        // The generated binding directly: the app's data-binding mapper is not in the build yet.
        val binding = LayoutCropperBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.layout_cropper, null))
        CropViewUpdater(state, state.cropRations.first { it.isSelect }, true, true, false, false, false)(binding)
        val spec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY)
        binding.root.measure(spec, spec)
        binding.root.layout(0, 0, 600, 600)

        val cropped = binding.cropImageView.getCroppedImage()!!
        assertEquals(cropped.width, cropped.height)
        assertTrue(cropped.width in 50..120)
    }
}
