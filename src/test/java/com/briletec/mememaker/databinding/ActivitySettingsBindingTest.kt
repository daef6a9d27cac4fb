/*
 * Inflates the settings layout by hand and checks that ActivitySettingsBindingImpl maps its fields
 * onto that same view tree.
 */
package com.briletec.mememaker.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class ActivitySettingsBindingTest {

    @Test
    fun layoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // Inflated with no parent, so the returned root is the layout's top view itself.
        val root = LayoutInflater.from(context).inflate(R.layout.activity_settings, null)

        val binding = ActivitySettingsBindingImpl(null, root)

        assertSame(root, binding.coordinator)
        assertSame(root.findViewById(R.id.switch_change_meme_style), binding.switchChangeMemeStyle)
        assertEquals(context.getString(R.string.new_meme_style), binding.switchChangeMemeStyle.text.toString())
        // The switch must be the second child of the content container, at index 1.
        assertEquals(binding.switchChangeMemeStyle, binding.contentContainer.getChildAt(1))
    }
}
