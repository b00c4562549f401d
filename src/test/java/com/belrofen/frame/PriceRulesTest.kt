/*
 * Checks PriceCalculator's conversions directly with fixed inputs: cents text into money text,
 * decimal inches into fraction text, and a PhotoSetResult's inch height with its fraction part
 * added.
 */
package com.belrofen.frame

import app.util.FramePriceUtils.PriceCalculator
import com.belrofen.frame.mvp.result.PhotoSetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The money and inch rules the screens show prices and sizes by. */
@RunWith(RobolectricTestRunner::class)
class PriceRulesTest {
    @Test
    fun centsBecomeMoney() {
        // 12345 cents gives "123.45"; the trimmed form drops the trailing zero, so 1250 gives
        // "12.5" rather than "12.50".
        assertEquals("123.45", PriceCalculator.formatCentsToMoney("12345"))
        assertEquals("12.5", PriceCalculator.formatCentsTrimmed("1250"))
    }

    @Test
    fun inchDecimalsBecomeSixteenthsOnlyWhenTheyAreOne() {
        // The .75 part maps to a fraction, so flag is true and the text becomes "10 3/4"; .3 has
        // no such fraction, so the value stays "10.3".
        val fraction = PriceCalculator.parseInchFraction("10.75")
        assertTrue(fraction.flag == true)
        assertEquals("10 3/4", fraction.value)
        val plain = PriceCalculator.parseInchFraction("10.3")
        assertFalse(plain.flag == true)
        assertEquals("10.3", plain.value)
    }

    @Test
    fun inchSizeAddsItsFraction() {
        val photoSet = PhotoSetResult()
        photoSet.inchHight = 10f
        photoSet.inchHightBefore = 1
        photoSet.inchHightAfter = 4
        // inchHightBefore and inchHightAfter act here as numerator and denominator: 10 + 1/4 =
        // 10.25, compared within 0.0001.
        assertEquals(10.25f, PriceCalculator.getInchHeightValue(photoSet), 0.0001f)
    }
}
