/*
 * Drives the quote screens through Robolectric the way a user would and checks their totals and
 * the PDF they share or save. Before each test a login against the test backend stores the company
 * id that later calls read. The tap, enter and row helpers act on views that are laid out. The
 * addPhoto, sharedFile and savedQuotes helpers feed a gallery pick and pull out the produced PDF
 * bytes, which pdfPages and pdfText open with PDFBox. A quote screen is reached either from a
 * project group loaded from the API (openGroup, then quoteScreen) or from a project built in the
 * studio UI, and both paths hand it over through the static FrameMainActivity.photoSetResult.
 */
package com.belrofen.frame

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.provider.MediaStore
import com.belrofen.frame.TestHost.settle
import com.belrofen.frame.activities.PhotoEditActivity
import files.UriUtils
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.util.Prefs
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.mvp.result.PhotoSetResult
import app.adapter.MainPagerAdapter
import app.frame.ui.FrameSelectFragment
import app.media.ImageHelper
import android.widget.AutoCompleteTextView
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.PrepareQuoteActivity
import com.belrofen.frame.activities.PrintActivity
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.http.RetrofitManager
import app.photoset.PhotoSetHelper
import app.util.FramePriceUtils.PriceCalculator
import org.robolectric.shadows.ShadowToast
import common.ClickThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page count of [bytes] when they open as a PDF. */
fun pdfPages(bytes: ByteArray): Int = Loader.loadPDF(bytes).use { it.numberOfPages }

/**
 * Extracts the text of every page with duplicate overlapping text kept, so a string drawn twice at
 * one spot still appears in the result; the document is closed by use once the text is read.
 */
fun pdfText(bytes: ByteArray): String =
    Loader.loadPDF(bytes).use { PDFTextStripper().apply { suppressDuplicateOverlappingText = false }.getText(it) }

/**
 * Every test runs on a screen 800 dp wide and 3000 dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h3000dp")
class QuoteJobsTest {
    /**
     * Runs before each test: it prepares the backend and network, clears the provider cache, logs
     * in through the real login screen and grants media read permission. It returns only once the
     * login has stored a company id, because openGroup and the screens read that key.
     */
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        // FileProvider keeps the roots of the first test's data folder in a static cache
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // setup() drives the login screen to resumed, so its bindings exist before the fields are
        // filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        // Waits until the login has written a positive company id; reading the key any earlier
        // would return the default 0.
        TestHost.waitFor { Prefs.getLong(0L, "sp_companyid") > 0 }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Taps like a user would (the app drops taps within 300 ms of the last one). */
    private fun tap(view: View) {
        // With the last click time set to 0, the throttle sees the previous click as long past, so
        // taps made back to back in a test are never dropped.
        ClickThrottle.lastClickTime = 0L
        view.performClick()
        // Idling the main looper for 100 ms runs the work the click posted, so the next assertion
        // sees its effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Types [text] into the bottom input popup that is showing and confirms it. */
    private fun enter(text: String) {
        // Assumes the most recently shown dialog is the input popup; the !! throws if that dialog
        // has no window.
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // The popup has two inputs, and only one is visible at a time; first throws if neither is
        // visible.
        val input = listOf(R.id.et_comment, R.id.et_text).map { window.findViewById<EditText>(it) }.first { it.visibility == View.VISIBLE }
        input.setText(text)
        window.findViewById<View>(R.id.iv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The row the list shows for [position], laid out on a tall page. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying out the list at 1080 x 8000 px binds its view holders; without this
        // pass findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The user picks a picture in the gallery and saves it from the photo editor. */
    private fun addPhoto(activity: Activity) {
        // The screen must already have started the gallery pick, because its intent is what the
        // result below is delivered against.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val resolver = activity.contentResolver
        // Inserting a MediaStore row yields the content uri the picker would return, and the image
        // is written to that row's file path.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "quote.jpg"); put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        val file = File(UriUtils.getPath(activity, picked)!!)
        file.parentFile!!.mkdirs()
        // A 40 x 30 bitmap compressed as JPEG at quality 90 gives the picked file real image
        // bytes.
        ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            .let { file.writeBytes(it.toByteArray()) }
        // Opening the picked item through its external Files uri (the same id as last segment)
        // streams the JPEG just written.
        shadowOf(resolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), picked.lastPathSegment)) { FileInputStream(file) }
        // Delivers RESULT_OK with the picked uri, as the gallery would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Drains the started screens until the photo editor appears; first throws if it never
        // does.
        val editor = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == PhotoEditActivity::class.java.name }
        val edit = Robolectric.buildActivity(PhotoEditActivity::class.java, editor).setup().get()
        val crop = edit.findViewById<com.belrofen.frame.croplib.CropImageView>(R.id.crop_image_view)
        // Saving is only pressed once the crop view holds the loaded image.
        settle { crop.drawable != null }
        tap(edit.findViewById(R.id.iv_right))
        // The editor finishes once its save has completed.
        settle { edit.isFinishing }
    }

    /** The bytes of the file the share sheet was handed. */
    private fun sharedFile(activity: Activity): ByteArray {
        // The share sheet is the host's: it shows among the screens the app started.
        val started = ArrayList<Intent>()
        // Each round idles the looper and keeps the intents it drains, because nextStartedActivity
        // hands each one out only once and the chooser can start later, after the PDF is built.
        TestHost.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started.addAll(generateSequence { shadowOf(activity).nextStartedActivity })
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and that intent carries the
        // content uri in EXTRA_STREAM.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // the provider's "files" root is the app's files folder
        return File(activity.filesDir, uri.path!!.removePrefix("/files/")).readBytes()
    }

    /**
     * Builds a free quote from blank lines, checks the footer arithmetic in both directions (from
     * the discounts and from a typed total), then adds a photo and shares a one-page PDF.
     */
    @Test
    fun freeQuoteTotalsAndShare() {
        val activity = Robolectric.buildActivity(PrepareQuoteActivity::class.java).setup().get()
        TestHost.waitFor { activity.mainBinding.companyNameText.text.contains("Harbour Lane") }
        val list = activity.mainBinding.quoteList
        fun row(i: Int) = row(list, i)
        tap(row(0).findViewById(R.id.tv_first_blank)); enter("Oak frame")
        tap(row(0).findViewById(R.id.et_left_second_obj_blank_01)); enter("100")
        tap(row(0).findViewById(R.id.tv_second_obj_plus))
        tap(row(1).findViewById(R.id.et_left_second_obj_blank_01)); enter("50")
        tap(activity.footBinding.discountPercentText); enter("10")
        tap(activity.footBinding.surchargeText); enter("4")
        tap(activity.footBinding.discountAmountText); enter("5")
        // 250 - 10% + 4% - 5 = 230, tax 20% = 46
        assertEquals("230.00", activity.footBinding.taxExclusiveText.text.toString())
        assertEquals("46.00", activity.footBinding.taxAmountText.text.toString())
        assertEquals("276.00", activity.footBinding.taxInclusiveText.text.toString())
        // a typed total: 250 - 10% + 4% = 235 before the discount amount, so 220 makes it 15
        tap(activity.footBinding.taxExclusiveText); enter("220")
        assertEquals("15.00", activity.footBinding.discountAmountText.text.toString())
        // 220 x 1.2 = 264.
        assertEquals("264.00", activity.footBinding.taxInclusiveText.text.toString())
        tap(activity.footBinding.surchargeText); enter("4") // recalculated, the typed total stays
        assertEquals("220.00", activity.footBinding.taxExclusiveText.text.toString())
        tap(activity.footBinding.taxInclusiveText); enter("276") // 230 before tax: 5 off again
        // 276 / 1.2 = 230 before tax, and 235 - 230 gives a discount amount of 5.
        assertEquals("5.00", activity.footBinding.discountAmountText.text.toString())
        assertEquals("230.00", activity.footBinding.taxExclusiveText.text.toString())
        tap(activity.footBinding.surchargeText); enter("4")
        assertEquals("276.00", activity.footBinding.taxInclusiveText.text.toString())
        // These two taps start the gallery pick that addPhoto answers.
        tap(activity.mainBinding.addPhotoText)
        tap(activity.mainBinding.photoHintBackground)
        addPhoto(activity)
        // The edit icon shows only after the photo comes back from the editor.
        assertEquals(View.VISIBLE, activity.mainBinding.photoEditIcon.visibility)
        // The action icon builds the PDF and hands it to the share sheet.
        tap(activity.mainBinding.actionIcon)
        val pdf = sharedFile(activity)
        assertEquals(1, pdfPages(pdf))
        pdfText(pdf).let { assertTrue(it, it.contains("Harbour Lane Framing") && it.contains("Marie Laurent")) }
    }

    /**
     * Nine taps on add line take the quote from one line to ten, and minus on a line whose
     * quantity is 1 leaves it at 1.
     */
    @Test
    fun freeQuoteKeepsItsLineLimits() {
        val activity = Robolectric.buildActivity(PrepareQuoteActivity::class.java).setup().get()
        repeat(9) { tap(activity.footBinding.addLineText) }
        assertEquals(10, activity.preQuoteResults.size)
        tap(row(activity.mainBinding.quoteList, 0).findViewById(R.id.tv_second_obj_minus_one))
        assertEquals(1, activity.preQuoteResults[0].num)
    }

    /** The studio holding project group [groupId] as reopened from My projects. */
    private fun openGroup(groupId: String) {
        // Stores the company info that the quote screen shows, fetched with a blocking call.
        val api = RetrofitManager.service
        ClickThrottle.saveCompanyInfo(api.getCompanyInfoById(Prefs.getLong(0L, "sp_companyid")).blockingFirst().data!!)
        // Only page 1 of 8 groups is fetched, so first throws when the group is not among them.
        val group = api.getAllProjectByFather(1, 8, null, Prefs.getLong(0L, "sp_companyid").toString(), null)
            .blockingFirst().data!!.first { it.id == groupId }
        val photoSet = PhotoSetHelper.buildPhotoSetResult(group)
        // quoteScreen reads this static, so openGroup must run before it.
        FrameMainActivity.photoSetResult = photoSet
    }

    private fun quoteScreen(): ResultPlusActivity {
        // Flag 0 plus the photo set in bundle_datas opens the quote for the loaded group.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultPlusActivity::class.java)
            .putExtra("bundle_result_flag", 0).putExtra("bundle_datas", FrameMainActivity.photoSetResult)
        return Robolectric.buildActivity(ResultPlusActivity::class.java, intent).setup().get()
    }

    /**
     * Raises the frame quantity to 2, then checks that a 10% discount scales the subtotal, that
     * tax is 20% of it and that the grand total is their formatted sum. Sharing then yields a
     * two-page PDF.
     */
    @Test
    fun quoteFromTheFramingRecomputesAndShares() {
        openGroup("1")
        val activity = quoteScreen()
        assertEquals("Harbour Lane Framing", activity.getMainBinding().companyNameText.text.toString())
        tap(activity.getHeaderBinding().frameDeleteText) // one frame more
        assertEquals("2", activity.getHeaderBinding().frameQtyText.text.toString())
        assertTrue(activity.getHeaderBinding().frameTotalText.text.isNotEmpty())
        val before = activity.subtotal
        assertTrue(before > 0)
        tap(activity.getFootBinding().discountPercentText); enter("10")
        assertEquals(before * 0.9, activity.subtotal, 0.01)
        assertEquals(activity.subtotal * 0.2, activity.taxAmount, 0.01)
        assertEquals(PriceCalculator.formatPriceWithCurrency(activity.subtotal + activity.taxAmount), activity.getFootBinding().grandTotalText.text.toString())
        tap(activity.getMainBinding().frameSelectIcon)
        assertEquals(2, pdfPages(sharedFile(activity)))
    }

    /**
     * The quote saved for group 2 is a two-page PDF.
     */
    @Test
    fun quoteSavedIntoTheProject() {
        openGroup("2")
        assertEquals(2, pdfPages(savedQuotes(quoteScreen()).first()))
    }

    /** Saves the quote into its project and downloads the project's type-3 files. */
    private fun savedQuotes(activity: ResultPlusActivity): List<ByteArray> {
        // The custom text icon saves the quote; the screen finishes when the save is done, with
        // the save_success toast.
        tap(activity.getMainBinding().customTextIcon)
        settle { activity.isFinishing }
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        // Keeps the project's attachments of type 3 and downloads each one from the test backend.
        // Only the part after "frame-uploads/" is kept, so ".../frame-uploads/a.pdf" is fetched as
        // backend + "frame-uploads/a.pdf".
        return RetrofitManager.service.getProjectById(FrameMainActivity.photoSetResult.projectResult!!.id)
            .blockingFirst().data!!.first().attachFiles.filter { it.fileType == 3 }
            .map { java.net.URL(TestHost.backend() + "frame-uploads/" + it.fileUrl!!.substringAfter("frame-uploads/")).readBytes() }
    }

    /**
     * A new user's way to a quote: frames 102 and 109 chosen in the studio for a 50 x 70 cm artwork,
     * the framing saved as a project for a client, prices shown, and the quote opened with the
     * price popup's result button.
     */
    private fun quoteOfAProjectSavedInTheStudio(): ResultPlusActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup() // the home screen takes the user's price category
        // The category is written asynchronously, so the wait ends only once it is non-empty.
        settle { Prefs.getString("sp_category_color", "").isNotEmpty() }
        // Clearing these statics makes the studio start from an empty photo set and lets the later
        // wait detect a fresh image save.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        ImageHelper.lastSavedPath = null
        val studio = Robolectric.buildActivity(FrameMainActivity::class.java).setup().get()
        // The frame fragment at pager position 1 must exist before its presenter is used.
        settle { MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) != null }
        val photoSet = FrameMainActivity.photoSetResult
        photoSet.cmWeight = 50f
        photoSet.cmHight = 70f
        val frames = MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) as FrameSelectFragment
        tap(studio.viewBinding.navAll.tabFrame)
        // The frame is loaded through the presenter rather than a list tap; the wait ends when it
        // is in the photo set.
        frames.presenter.getFrameDetailById("102")
        settle { photoSet.frameResultList.size == 1 }
        tap(studio.viewBinding.navAll.tabFrame) // tapped again: one frame more
        frames.presenter.getFrameDetailById("109")
        // Both frames must be present in order, and the framed image must be saved, before the
        // project is saved.
        settle { photoSet.frameResultList.map { it.id } == listOf(102L, 109L) && ImageHelper.lastSavedPath != null }
        tap(studio.viewBinding.navAll.ivDrawingState)
        // Returns the view of the dialog fragment shown under this tag, or null while it is not
        // shown.
        fun dialog(tag: String) = (studio.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.view
        settle { dialog("MyConfirmSaveFragment") != null }
        val save = dialog("MyConfirmSaveFragment")!!
        tap(save.findViewById(R.id.tv_select_client))
        settle { dialog("SelectDialogFragment") != null }
        val name = dialog("SelectDialogFragment")!!.findViewById<AutoCompleteTextView>(R.id.et_client_name)
        // Position 1 exists only once the client suggestions have more than one entry; the click
        // picks that second entry with no parent view.
        settle { name.adapter.count > 1 }
        name.onItemClickListener.onItemClick(null, null, 1, 1L)
        tap(dialog("SelectDialogFragment")!!.findViewById(R.id.iv_close))
        save.findViewById<EditText>(R.id.et_project_name).setText("Stair wall")
        save.findViewById<EditText>(R.id.et_iteration_name).setText("Two frames")
        tap(save.findViewById(R.id.tv_confirm))
        // The save has finished once the project carries a company project id.
        settle { photoSet.projectCompanyResult?.id != null }
        // The price popup is opened twice: first to select tax-inclusive prices, then to press its
        // result button, which starts the quote screen.
        tap(studio.viewBinding.navAll.tvSelectPrice)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_tax_include))
        tap(studio.viewBinding.navAll.tvSelectPrice)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_result))
        // The quote screen is rebuilt from the intent the studio started, so it gets the studio's
        // extras.
        val quote = shadowOf(studio).nextStartedActivity
        assertEquals(ResultPlusActivity::class.java.name, quote.component!!.className)
        return Robolectric.buildActivity(ResultPlusActivity::class.java, quote).setup().get()
    }

    @Test
    fun quoteOfAProjectSavedInTheStudioListsItsFramesAndTotalsFollowEachEdit() {
        val activity = quoteOfAProjectSavedInTheStudio()
        assertEquals(2, activity.listForFrame.size)
        assertEquals(View.VISIBLE, activity.getHeaderBinding().frameTotalLayout.visibility)
        // The frame and material sums are divided by 100 to compare with activity.subtotal.
        val frames = activity.listForFrame.sumOf { it.frameCostPrice!!.toDouble() } / 100
        val materials = activity.finalMaterialList.sumOf { (it.costPrice ?: "0").toDouble() } / 100
        // the company's tax is 20%
        fun assertTotals(frameQty: Int, expenses: Double, discount: Double) {
            // For example, with frameQty 2, expenses 12.5 and no discount, subtotal = 2 x frames +
            // materials + 12.5, and the grand total is that times 1.2.
            val subtotal = (frames * frameQty + materials + expenses) * (1 - discount)
            assertEquals(subtotal, activity.subtotal, 0.01)
            assertEquals(PriceCalculator.formatPriceWithCurrency(subtotal * 1.2), activity.getFootBinding().grandTotalText.text.toString())
        }
        // opened on the server's subtotal: once each frame at what the studio charged for it
        assertEquals(activity.currentQuote.subtotalPrice.toDouble(), frames + materials, 0.01)
        tap(activity.getHeaderBinding().frameDeleteText) // frames 2
        assertTotals(2, 0.0, 0.0)
        tap(activity.getHeaderBinding().expense1UnitPriceText); enter("12.5")
        assertTotals(2, 12.5, 0.0)
        tap(activity.getHeaderBinding().expense1DeleteText) // first expense 2
        assertTotals(2, 25.0, 0.0)
        tap(activity.getHeaderBinding().expense2UnitPriceText); enter("4")
        tap(activity.getHeaderBinding().expense2DeleteText) // second expense 2
        // 12.5 x 2 for the first expense plus 4 x 2 for the second gives 33.
        assertTotals(2, 33.0, 0.0)
        tap(activity.getHeaderBinding().expense1EditText) // first expense 1
        // The first expense back at quantity 1 gives 12.5 + 8 = 20.5.
        assertTotals(2, 20.5, 0.0)
        tap(activity.getFootBinding().discountPercentText); enter("10")
        assertTotals(2, 20.5, 0.1)
    }

    @Test
    fun quoteOfAProjectSavedInTheStudioIsSharedAsItsPdf() {
        val activity = quoteOfAProjectSavedInTheStudio()
        // This icon shares the quote as a PDF.
        tap(activity.getMainBinding().frameSelectIcon)
        assertEquals(2, pdfPages(sharedFile(activity)))
    }

    @Test
    fun quoteOfAProjectSavedInTheStudioIsSavedIntoIt() {
        // single also checks that the save left exactly one type-3 file on the project.
        assertEquals(2, pdfPages(savedQuotes(quoteOfAProjectSavedInTheStudio()).single()))
    }
}
