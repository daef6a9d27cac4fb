/*
 * Hilt entry-point activity that sets its Compose content from ExpandThemeContent when created.
 * Its ExpandViewModel comes from viewModels with a factory producer built from this activity.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.briletec.mememaker.compose.screen.expanded.ExpandViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExpandActivity : Hilt_ExpandActivity() {

    @Inject
    lateinit var factory: ExpandViewModel.ExpandViewModelFactory
    /**
     * by viewModels is lazy, so the model is only created the first time expandViewModel is read.
     */
    val expandViewModel: ExpandViewModel by viewModels(factoryProducer = ExpandViewModelFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(
            content = { ExpandThemeContent(this)() }
        )
    }
}
