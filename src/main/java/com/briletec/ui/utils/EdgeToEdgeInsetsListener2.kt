package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Applies the status bar inset to the top bar and, off bottom-navigation screens, the IME inset to
 * the root.
 */
class EdgeToEdgeInsetsListener2(
  private val topBar: View?,
  private val root: View,
  private val fragment: Fragment,
  private val onInsetsChanged: ((insets: WindowInsetsCompat, atBottomNavigationScreen: Boolean) -> WindowInsetsCompat?)?,
) : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
  override fun invoke(insets: WindowInsetsCompat, atBottomNavigationScreen: Boolean): WindowInsetsCompat {
    topBar?.setPaddingTopCompat(insets.statusBar().top)

    // Если мы НЕ на экране с нижней навигацией, то обрабатываем клавиатуру (IME отступ).
    // Дополнительную логику можно добавить внутри onInsetsChanged
    if (!atBottomNavigationScreen) {
      // Для не-BottomNav экранов применяем отступ снизу для IME за вычетом
      // высоты нижней навигации.
      root.setPaddingBottomCompat(
        (insets.ime().bottom - fragment.computeBottomNavigationHeight(root)).coerceAtLeast(0)
      )
    }
    // When there is no callback or it returns null, the original insets are passed on unchanged.
    return onInsetsChanged?.invoke(insets, atBottomNavigationScreen) ?: insets
  }

}
