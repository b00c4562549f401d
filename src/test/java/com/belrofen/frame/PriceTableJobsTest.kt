package com.belrofen.frame

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MainPagerAdapter
import app.frame.ui.FrameSelectFragment
import com.belrofen.frame.TestHost.settle
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.result.PhotoSetResult
import common.ClickThrottle
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

/** The five price-table screens, each started from a frame's row of the studio's "more info" list. */
@RunWith(RobolectricTestRunner::class)
class PriceTableJobsTest {
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        FrameMainActivity.photoSetResult = PhotoSetResult()
        BaseActivity.sessionFlag = false
        BaseActivity.verifyTimerRunning = false
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        TestHost.waitFor { Prefs.getString("sp_token", "").isNotEmpty() }
        // the home screen keeps the shop's details (currency sign, labour cost) the tables show
        // and the user's price category the "more info" rows read
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.waitFor { Prefs.getString("sp_currencyunitsign", "").isNotEmpty() && Prefs.getString("sp_category_color", "").isNotEmpty() }
    }


    private fun tap(view: View) {
        ClickThrottle.lastClickTime = 0L
        view.performClick()
        settle { true }
    }

    /** The studio with frame [frame] chosen for a 30 x 40 cm artwork, its price worked out. */
    private fun studio(frame: Long): FrameMainActivity {
        val studio = Robolectric.buildActivity(FrameMainActivity::class.java).setup().get()
        settle { MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) != null }
        FrameMainActivity.photoSetResult.cmWeight = 30f
        FrameMainActivity.photoSetResult.cmHight = 40f
        (MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) as FrameSelectFragment)
            .presenter.getFrameDetailById(frame.toString())
        settle { FrameMainActivity.photoSetResult.priceFinalResult?.resultFrames?.firstOrNull()?.frameId == frame }
        return studio
    }

    /** The studio's price popup, its "more info" list behind the password: the list, laid out. */
    private fun moreInfo(studio: FrameMainActivity): RecyclerView {
        tap(studio.viewBinding.navAll.btnAction)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_info))
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.edit_pwd) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_pwd).setText("123456")
        settle { (studio.supportFragmentManager.findFragmentByTag("MoreInfoSecondFragment") as DialogFragment?)?.view != null }
        val rows = studio.supportFragmentManager.findFragmentByTag("MoreInfoSecondFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_list)
        layOut(rows)
        return rows
    }

    private fun layOut(rows: RecyclerView) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
    }

    /**
     * The "more info" list of frame [frame] (see [studio], [moreInfo]) and a tap on its row's
     * [link]: the table screen it starts, as it is started.
     */
    private fun <T : Activity> open(cls: Class<T>, frame: Long, link: Int): T {
        val studio = studio(frame)
        val rows = moreInfo(studio)
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(link))
        val started = shadowOf(studio).nextStartedActivity
        assertEquals(cls.name, started?.component?.className)
        return Robolectric.buildActivity(cls, started).setup().visible().get()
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
        val a = open(TableFrameActivity::class.java, 102, R.id.tv_frame_table_view)
        val seen = waitShown(a, "50.00", "35.00", "300.00", "135.00")
        assertTrue(seen.contains("Price (€)"))
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_cm))))
        assertTrue(seen.contains(a.getString(R.string.minimum_price)))
        assertTrue(seen.contains(a.getString(R.string.custom_price)))
    }

    /** A frame priced by format (its table link once started nothing): its formats by half perimeter. */
    @Test
    fun formatPricedFramesLinkOpensItsTable() {
        val a = open(TableFrameActivity::class.java, 112, R.id.tv_frame_table_view)
        waitShown(a, "70.00", "12.00", "240.00", "62.00")
    }

    @Test
    fun perInchFramesReadTheInchListWithThePricePerInch() {
        val a = open(TableFrameActivity::class.java, 108, R.id.tv_frame_table_view)
        val seen = waitShown(a, "20.00", "0.95", "120.00", "0.66")
        assertTrue(seen.contains(a.getString(R.string.price_per_inch_)))
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_inch))))
        assertTrue(seen.none { it == "50.80" })
    }

    /** The third price block of frame 111, a table of perimeter ranges: each row's bounds and price. */
    @Test
    fun formatTableShowsEachRowsSizesAndPrice() {
        val a = open(TableFormatActivity::class.java, 111, R.id.tv_frame_table_view_three)
        val seen = waitShown(a, "0.00", "3.00", "14.00", "6.00", "10.00", "11.00")
        assertTrue(seen.contains("Price\n(€)") || seen.any { it.startsWith("Price") && it.contains("€") })
        assertTrue(seen.contains(a.getString(R.string.minimum_price)))
        assertTrue(seen.contains(a.getString(R.string.custom_price)))
    }

    @Test
    fun timeTableShowsTimeCostsBySize() {
        val a = open(TableTimeActivity::class.java, 111, R.id.tv_frame_table_view_two)
        val seen = waitShown(a, "60.00", "20.00", "300.00", "90.00")
        assertTrue(seen.contains(String.format(a.getString(R.string.half_perimeter_L_W_1), a.getString(R.string.unit_cm))))
        assertTrue(seen.contains(a.getString(R.string.lowest_price)))
    }

    /** The second price block of frame 108, per united inch: the inch rows with the price per inch. */
    @Test
    fun componentTableShowsItsRows() {
        val a = open(TableFrameComponentActivity::class.java, 108, R.id.tv_frame_table_view_two)
        val seen = waitShown(a, "20.00", "0.95", "120.00", "0.66")
        assertTrue(seen.contains(a.getString(R.string.price_per_inch_)))
        assertTrue(seen.contains(a.getString(R.string.lowest_price)))
    }

    /** Frame 111's margin by table (margin type 4): the table's first and last prices per metre. */
    @Test
    fun conditionalTableShowsFirstAndLastPricesPerMetre() {
        val a = open(TableConditionalActivity::class.java, 111, R.id.tv_linear_selling_price_table)
        val seen = waitShown(a, "× 14.00", "× 12.50", "× 11.00", "10.00")
        assertTrue(seen.contains("EUR/m"))
        assertTrue(seen.contains(a.getString(R.string.table_sample_frame) + " Heavy stretcher by perimeter"))
    }

    /**
     * A row's total label stays "Total incl. taxes: " when the rows are drawn again, as they are
     * once the row's option picker is closed (each redraw added another separator).
     */
    @Test
    fun moreInfoTotalLabelKeepsItsTextWhenTheRowsAreRedrawn() {
        val studio = studio(102)
        val rows = moreInfo(studio)
        val label = studio.getString(R.string.total_incl_taxes) + ": "
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(label, row.findViewById<TextView>(R.id.tv_sum_sum_grand_total_tag).text.toString())
        // the row's option picker (the manufacturer's options), closed again: the rows are redrawn
        tap(row.findViewById(R.id.cl_frame))
        settle { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.rv_type) != null } == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close))
        settle { !ShadowDialog.getLatestDialog().isShowing }
        layOut(rows)
        val redrawn = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(label, redrawn.findViewById<TextView>(R.id.tv_sum_sum_grand_total_tag).text.toString())
    }

    /**
     * With no category colour saved the "more info" rows are drawn (parsing the empty colour
     * threw), the colour swatch left hidden as laid out, and the row shows its totals.
     */
    @Test
    fun moreInfoRowsShowWithNoCategoryColourSaved() {
        val studio = studio(102)
        // cleared once the studio has loaded, as the studio saves the category's colour itself
        Prefs.putString("", "sp_category_color")
        val row = moreInfo(studio).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_price_color).visibility)
        val seen = texts(row)
        assertTrue(seen.containsAll(listOf("Frame #1", "Walnut by size", studio.getString(R.string.total_incl_taxes) + ": ", "144.00")))
    }

    /**
     * A row holder drawn for frame 111 (margin by table, price blocks two and three, no option
     * name) and used again for frame 101 (an option, no further blocks), as a scrolled list does:
     * it shows 101's option row and none of 111's parts.
     */
    @Test
    fun moreInfoRowReusedForAnotherFrameShowsThatFramesParts() {
        val studio = studio(111)
        FrameMainActivity.photoSetResult.frameResultList.add(studio.outFrameList.first { it.id == 101L }.clone())
        val rows = moreInfo(studio)
        val holder = rows.findViewHolderForAdapterPosition(0)!!
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.cl_frame).visibility)
        rows.adapter!!.bindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.cl_frame).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_linear_selling_price_table).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.cl_two).visibility)
    }

    /** A third price block priced per united inch (type 6) shows the block's own cost price. */
    @Test
    fun moreInfoThirdBlockCostRowShowsTheBlocksCostPrice() {
        val studio = studio(111)
        FrameMainActivity.photoSetResult.frameResultList[0].apply { countType3 = 6; costPrice3 = "18" }
        val row = moreInfo(studio).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.cl_out_per_meter_three).visibility)
        assertTrue(row.findViewById<TextView>(R.id.tv_out_per_three_meter).text.startsWith("18"))
    }
}
