/*
 * Robolectric tests of AsymmetricCardView built from a hand-made attribute set. One test checks
 * that a single corner attribute overrides the total radius for that corner only, and that the
 * background colour attribute is read. The other test calls the setCornerRadiusAnimate binding
 * adapter without animation and checks that only the bound corner changes.
 */
package com.briletec.ui.controls

import android.app.Application
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.databinding.setCornerRadiusAnimate
import com.briletec.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
class AsymmetricCardViewTest {

    private fun card(): AsymmetricCardView {
        val context = ApplicationProvider.getApplicationContext<Application>().apply {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        }
        // The px units are not scaled by screen density, so the getters should return the raw
        // numbers: 4 for left-top and 12 for the other three corners.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.totalRadius, "12px")
            .addAttribute(R.attr.leftTopRadius, "4px")
            .addAttribute(R.attr.cardBackgroundColor, "#FFFF0000")
            .build()
        return AsymmetricCardView(context, attrs)
    }

    @Test
    fun cornerAttributeOverridesTheTotalRadiusForItsCornerOnly() {
        val card = card()

        assertEquals(4f, card.getLeftTopRadius())
        assertEquals(12f, card.getRightTopRadius())
        assertEquals(12f, card.getRightBottomRadius())
        assertEquals(12f, card.getLeftBottomRadius())
        assertEquals(Color.RED, card.getCardBackgroundColor())
    }

    @Test
    fun bindingAdapterWithoutAnimationSetsTheBoundCornerAndKeepsTheOthers() {
        val card = card()

        // Only one corner value is given (20f) and the flag is false, so the new radius must show
        // at once without advancing any clock, while corners passed as null keep their 12px.
        setCornerRadiusAnimate(card, null, 20f, null, null, null, false, null)

        assertEquals(20f, card.getLeftTopRadius())
        assertEquals(12f, card.getRightTopRadius())
        assertEquals(12f, card.getLeftBottomRadius())
    }
}
