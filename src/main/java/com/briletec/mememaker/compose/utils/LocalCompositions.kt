/*
 * Supplies MemeColors to composables, and falls back to a default-built palette when no value is
 * provided.
 */
package com.briletec.mememaker.compose.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal val LocalMemeColors: ProvidableCompositionLocal<MemeColors> = compositionLocalOf { MemeColors() }
