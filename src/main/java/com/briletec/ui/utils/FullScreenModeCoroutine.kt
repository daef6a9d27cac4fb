/*
 * Hides the system bars and lets a swipe show them briefly; with useWindowTransparentFix the hide
 * is repeated six times, 500 ms apart, so the call suspends about three seconds.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.delay

suspend fun AppCompatActivity.applyFullScreenMode(useWindowTransparentFix: Boolean) {
  if (!useWindowTransparentFix) {
    window.insetsControllerCompat().apply {
      hide(WindowInsetsCompat.Type.systemBars())
      systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    return
  }
  // Повторно скрываем системные панели несколько раз с паузой.
  repeat(6) {
    window.insetsControllerCompat().apply {
      hide(WindowInsetsCompat.Type.systemBars())
      systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    // Each hide is followed by a wait, including the last one, before the function returns.
    delay(500)
  }
}
