/*
 * Hosts the drawing screen in Compose. Width, height and drawViewModel are all computed lazily on
 * first read, after the activity exists, and Hilt sets factory during super.onCreate.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.briletec.mememaker.compose.screen.draw.DrawViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DrawActivity : Hilt_DrawActivity() {

    @Inject
    lateinit var factory: DrawViewModel.DrawViewModelFactory

    val width by lazy(DrawWidthProvider(this))
    val height by lazy(DrawHeightProvider(this))

    val drawViewModel: DrawViewModel by viewModels(factoryProducer = DrawViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DrawThemeContent(this)() }
    }
}
