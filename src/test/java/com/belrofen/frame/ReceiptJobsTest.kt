/*
 * Drives the receipt screens end to end under Robolectric against the test backend. Before each
 * test, host() logs in through the real login screen. Each test then sets the shared
 * FrameMainActivity.photoSetResult and opens PrepareStickActivity for a project group, or
 * GenerateStickActivity for a receipt with no project. The helpers stand for user steps: tap
 * clears the click throttle and idles the main looper, addPhoto takes the empty slot through a
 * gallery pick and the photo editor, and sharedFile reads back the file handed to the share sheet.
 * Results are checked either on the record the backend returns for the saved project or on the
 * shared PDF and the activity's quote fields.
 */
package com.belrofen.frame

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import files.UriUtils
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.photoset.PhotoSetHelper
import app.util.Prefs
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.PhotoEditActivity
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.mvp.result.PhotoSetResult
import common.ClickThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * The qualifiers give every activity in this class a window 800 dp wide and 3000 dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h3000dp")
class ReceiptJobsTest {
    @Before
    fun host() {
        // Both TestHost calls come before the login screen is built, because the login request is
        // sent later in this same method.
        TestHost.backend()
        TestHost.networkUp()
        // FileProvider keeps the roots of the first test's data folder in a static cache
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The login has to finish here because the company id it stores is read later as the
        // company argument of the project query.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        // A stored company id above zero is what marks the login as handled.
        TestHost.waitFor { Prefs.getLong(0L, "sp_companyid") > 0 }
        // The permissions are granted up front so that the gallery and camera paths run without a
        // permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * Advances the main looper by 100 ms of virtual time, running whatever work is posted or falls
     * due in that span.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tap(view: View) {
        // Clears the throttle's last click time so this click is not measured against the previous
        // tap made at the same virtual instant.
        ClickThrottle.lastClickTime = 0L
        view.performClick()
        settle()
    }

    /**
     * Each check idles the looper first, so work posted by the app can run between checks.
     */
    private fun waitFor(done: () -> Boolean) = TestHost.waitFor { settle(); done() }

    /** The first view under [root] showing [text]. */
    private fun find(root: View, text: String): View? = when {
        // A TextView matches only on its exact text. The children of a ViewGroup are searched in
        // index order, depth first, so the first match in layout order wins and no match gives
        // null.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Picks today in the date picker that is showing. */
    private fun pickToday(activity: Activity) {
        // The date dialog is confirmed through the platform's OK label, keeping the date the
        // picker opened on; the callers then assert that this date is today.
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(android.R.string.ok))!!)
    }

    /** The user adds a photo in the receipt's empty slot: gallery pick, then the photo editor's save. */
    private fun addPhoto(activity: Activity, list: RecyclerView, name: String) {
        // The last adapter position is the empty slot, because the list keeps one row more than
        // its photos: two photos give three rows, as the first test asserts.
        tap(row(list, list.adapter!!.itemCount - 1).findViewById(R.id.iv_main_pic_default))
        // The row is looked up afresh after the first tap instead of reusing the earlier view, so
        // this tap reaches the row as it is laid out now.
        tap(row(list, list.adapter!!.itemCount - 1).findViewById(R.id.tv_upload_photo))
        pickFromGallery(activity, name)
        // Started intents are drained in order until the editor's intent appears; the intents
        // before it are dropped.
        val editor = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == PhotoEditActivity::class.java.name }
        val edit = Robolectric.buildActivity(PhotoEditActivity::class.java, editor).setup().get()
        val crop = edit.findViewById<com.belrofen.frame.croplib.CropImageView>(R.id.crop_image_view)
        // A drawable on the crop view shows that the picked picture has loaded, so the save below
        // has an image to act on.
        waitFor { crop.drawable != null }
        tap(edit.findViewById(R.id.iv_right))
        // The editor finishing is the sign that the save went through.
        waitFor { edit.isFinishing }
    }

    /** The gallery answers with a media row whose picture is on the device. */
    private fun pickFromGallery(activity: Activity, name: String) {
        // Takes the request for a result that the upload tap started, so the answer below goes to
        // that exact intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val resolver = activity.contentResolver
        // The inserted row lives in the shadow resolver; UriUtils then resolves it to a file path,
        // where the picture is written.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg"); put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        val file = File(UriUtils.getPath(activity, picked)!!)
        file.parentFile!!.mkdirs()
        // Writes a 40 x 30 px JPEG at quality 90 to that path; the folders are created first
        // because they do not exist yet.
        ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            .let { file.writeBytes(it.toByteArray()) }
        // Reads of the row through the files-table address, which uses the same row id as the
        // images address, are served from the written file.
        shadowOf(resolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), picked.lastPathSegment)) { FileInputStream(file) }
        // Answers with RESULT_OK and the picked address as the intent's data, as a gallery app
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle()
    }

    /** The row the list shows for [position], laid out on a tall page. */
    private fun row(list: RecyclerView, position: Int): View {
        // The list is measured at exactly 1080 x 8000 px so that the rows the tests use get view
        // holders; for a row that is not laid out, findViewHolderForAdapterPosition gives null and
        // the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sharedFile(activity: Activity): ByteArray {
        // The share sheet is the host's: it shows among the screens the app started.
        val started = ArrayList<Intent>()
        // Each round idles the looper and then drains every started intent into the list, because
        // the chooser can arrive after other screens.
        TestHost.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started.addAll(generateSequence { shadowOf(activity).nextStartedActivity })
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the send intent, and the send intent's stream extra is the content
        // address of the file.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // the provider's "files" root is the app's files folder
        return File(activity.filesDir, uri.path!!.removePrefix("/files/")).readBytes()
    }

    /**
     * Joins day, month and year with slashes and no zero padding: day 5 of month 3 gives "5/3/"
     * followed by the year.
     */
    private fun today() = LocalDate.now().let { "${it.dayOfMonth}/${it.monthValue}/${it.year}" }

    @Test
    fun receiptWithPhotosIsSavedIntoTheProject() {
        val api = RetrofitManager.service
        // Fetches the company's project groups synchronously with blockingFirst and keeps the
        // group whose id is "1".
        val group = api.getAllProjectByFather(1, 8, null, Prefs.getLong(0L, "sp_companyid").toString(), null)
            .blockingFirst().data!!.first { it.id == "1" }
        // Set before the activity is built, so the shared result is in place when
        // PrepareStickActivity starts.
        FrameMainActivity.photoSetResult = PhotoSetHelper.buildPhotoSetResult(group)
        // This activity is built with the bundle_datas extra; the sharing test below builds the
        // same activity without it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PrepareStickActivity::class.java).putExtra("bundle_datas", "bundle_datas")
        val activity = Robolectric.buildActivity(PrepareStickActivity::class.java, intent).setup().get()
        val b = activity.binding
        // Waiting for the company name makes sure the screen's data has arrived before the client
        // field, which is filled from the group, is checked.
        waitFor { b.companyNameText.text.contains("Harbour Lane") }
        assertEquals("Atelier Dupont", b.clientEdit.text.toString())
        tap(b.pickDateText); pickToday(activity)
        assertEquals(today(), b.pickDateText.text.toString())
        b.depositEdit.setText("80"); b.balanceEdit.setText("120"); b.remarkEdit.setText("Collect on Friday")
        // The bottom button opens the payment dialog and tvCard picks an option; the label's text
        // is kept so it can be compared with the saved receipt.
        tap(b.bottomButtonLayout)
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tvCard))
        val card = b.paymentMethodText.text.toString()
        addPhoto(activity, b.receiptRecyclerView, "first")
        addPhoto(activity, b.receiptRecyclerView, "second")
        // Two photos plus the empty slot make three rows.
        assertEquals(3, activity.receiptList.size)
        // Deleting row 0 removes the first photo and leaves one photo and the empty slot, so the
        // saved receipt is expected to hold one image.
        tap(row(b.receiptRecyclerView, 0).findViewById(R.id.iv_del))
        assertEquals(2, activity.receiptList.size)
        tap(b.projectActionImage)
        // The activity finishing after the action tap is the sign that saving is done.
        waitFor { activity.isFinishing }
        // Reads the project back from the backend and takes its attached file of type 5.
        val receipt = api.getProjectById(FrameMainActivity.photoSetResult.projectResult!!.id).blockingFirst().data!!.first().attachFiles.first { it.fileType == 5 }
        assertEquals("80", receipt.deposit)
        assertEquals(card, receipt.paymentMethod)
        assertEquals(today(), receipt.pickDate)
        assertEquals(1, receipt.receiptImageList.size)
        // The stored URL is rebased on the test backend by keeping only what follows
        // "frame-uploads/", so the bytes come from the server this test talks to.
        assertNotNull(java.net.URL(TestHost.backend() + "frame-uploads/" + receipt.receiptImageList[0].fileUrl!!.substringAfter("frame-uploads/")).readBytes())
        // The receipt's own file is fetched the same way and must be a one-page PDF.
        assertEquals(1, pdfPages(java.net.URL(TestHost.backend() + "frame-uploads/" + receipt.fileUrl!!.substringAfter("frame-uploads/")).readBytes()))
    }

    @Test
    fun receiptWithoutPhotosIsShared() {
        val api = RetrofitManager.service
        val group = api.getAllProjectByFather(1, 8, null, Prefs.getLong(0L, "sp_companyid").toString(), null)
            .blockingFirst().data!!.first { it.id == "2" }
        FrameMainActivity.photoSetResult = PhotoSetHelper.buildPhotoSetResult(group)
        // Built without the bundle_datas extra; here the action tap leads to the share sheet
        // instead of a save.
        val activity = Robolectric.buildActivity(PrepareStickActivity::class.java).setup().get()
        waitFor { activity.binding.companyNameText.text.contains("Harbour Lane") }
        activity.binding.depositEdit.setText("15")
        tap(activity.binding.projectActionImage)
        // The shared PDF has one page even with no photos, and the typed deposit ends up in the
        // activity's quote.
        assertEquals(1, pdfPages(sharedFile(activity)))
        assertEquals("15", activity.quote.deposit)
    }

    @Test
    fun standAloneReceiptWithAPhotoIsShared() {
        // An empty photo set, so this receipt belongs to no project.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        val activity = Robolectric.buildActivity(GenerateStickActivity::class.java).setup().get()
        val b = activity.binding
        waitFor { b.textCompanyName.text.contains("Harbour Lane") }
        b.editClient.setText("Jeanne Martin")
        b.editDeposit.setText("40")
        tap(b.textPickDate); pickToday(activity)
        assertEquals(today(), b.textPickDate.text.toString())
        // btnPickDate opens the dialog whose tvCashCheck option is then tapped.
        tap(b.btnPickDate)
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tvCashCheck))
        addPhoto(activity, b.recyclerReceipts, "stand-alone")
        // The photo's entry is named with the receipt string followed by its number, starting at
        // 1.
        assertEquals(activity.getString(R.string.receipt) + " 1", activity.receiptList[0].name)
        tap(b.imgConfirm)
        val pdf = sharedFile(activity)
        assertEquals(1, pdfPages(pdf))
        // The typed client appears in the PDF's text; on failure the assertion message shows that
        // text.
        pdfText(pdf).let { assertTrue(it, it.contains("Jeanne Martin")) }
        assertEquals("Jeanne Martin", activity.quote.client)
        assertEquals(today(), activity.quote.pickDate)
    }
}
