/*
 * Robolectric test that a SwitchEx given the AppCompat fontFamily attribute takes the lobster font
 * resource's typeface, which must differ from a plain SwitchEx's typeface.
 */
package com.briletec.ui.controls

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class SwitchExTest {

    @Test
    fun fontFamilyAttributeSetsTheTypeface() {
        val context = ApplicationProvider.getApplicationContext<Application>().apply {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }
        val plain = SwitchEx(context)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(androidx.appcompat.R.attr.fontFamily, "@font/lobster")
            .build()
        val switch = SwitchEx(context, attrs)

        // assertSame compares identity, so this passes only if getFont returns the very instance
        // the view loaded, as its typeface cache does for a repeated resource id.
        assertSame(ResourcesCompat.getFont(context, R.font.lobster), switch.typeface)
        assertNotEquals(plain.typeface, switch.typeface)
    }
}
