package com.belrofen.frame

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util.Prefs
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.activities.TableConditionalActivity
import com.belrofen.frame.activities.TableFormatActivity
import com.belrofen.frame.activities.TableFrameActivity
import com.belrofen.frame.activities.TableFrameComponentActivity
import com.belrofen.frame.activities.TableTimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The five price-table screens, started with a table id the way their starters pass it. */
@RunWith(RobolectricTestRunner::class)
class PriceTableJobsTest {
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        TestHost.waitFor { Prefs.getString("sp_token", "").isNotEmpty() }
        // the home screen keeps the shop's details (currency sign, labour cost) the tables show
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.waitFor { Prefs.getString("sp_currencyunitsign", "").isNotEmpty() }
    }

    private fun <T : Activity> open(cls: Class<T>, tableId: Long, countType: Int): T {
        val intent = Intent(ApplicationProvider.getApplicationContext(), cls)
            .putExtra("bundle_datas", tableId).putExtra("bundle_id", countType)
            .putExtra("bundle_frame", "HL-102").putExtra("bundle_frame_type", "Walnut box 35 mm")
            .putExtra("bundle_frame_inner", "EUR")
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The texts the screen shows, laid out at a tablet size. */
    private fun shown(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 4000)
        return texts(root)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun waitShown(activity: Activity, vararg wanted: String): List<String> {
        var seen = emptyList<String>()
        try { TestHost.waitFor { seen = shown(activity); wanted.all { it in seen } } }
        catch (e: AssertionError) { throw AssertionError("shown: $seen", e) }
        return seen
    }

    @Test
    fun frameTableShowsRowsUnitAndMinMax() {
        val a = open(TableFrameActivity::class.java, 201, 3)
        val seen = waitShown(a, "50.00", "35.00", "300.00", "135.00")
        assertTrue(seen.contains("Price (EUR)"))
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_cm))))
        assertTrue(seen.contains(a.getString(R.string.minimum_price)))
        assertTrue(seen.contains(a.getString(R.string.custom_price)))
    }

    @Test
    fun perInchFramesReadTheInchListWithThePricePerInch() {
        val a = open(TableFrameActivity::class.java, 203, 18)
        val seen = waitShown(a, "20.00", "0.95", "120.00", "0.66")
        assertTrue(seen.contains(a.getString(R.string.price_per_inch_)))
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_inch))))
        assertTrue(seen.none { it == "50.80" })
    }

    @Test
    fun formatTableShowsEachFormatWithItsArea() {
        val a = open(TableFormatActivity::class.java, 202, 16)
        val seen = waitShown(a, "30.00", "40.00", "12.00", "100.00", "140.00", "62.00")
        assertTrue(seen.contains("Price\n(€)") || seen.any { it.startsWith("Price") && it.contains("€") })
        assertTrue(seen.contains(a.getString(R.string.minimum_price)))
        assertTrue(seen.contains(a.getString(R.string.custom_price)))
    }

    @Test
    fun timeTableShowsTimeCostsBySize() {
        val a = open(TableTimeActivity::class.java, 204, 5)
        val seen = waitShown(a, "60.00", "20.00", "300.00", "90.00")
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_cm))))
        assertTrue(seen.contains(a.getString(R.string.lowest_price)))
    }

    @Test
    fun componentTableShowsItsRows() {
        val a = open(TableFrameComponentActivity::class.java, 205, 15)
        val seen = waitShown(a, "0.25", "15.00", "2.00", "78.00")
        assertTrue(seen.contains(a.getString(R.string.lowest_price)))
    }

    @Test
    fun conditionalTableShowsFirstAndLastPricesPerMetre() {
        val a = open(TableConditionalActivity::class.java, 207, 19)
        val seen = waitShown(a, "× 14.00", "× 12.50", "× 11.00", "10.00")
        assertTrue(seen.contains("EUR/m"))
        assertTrue(seen.contains("Sample frame HL-102"))
    }
}
