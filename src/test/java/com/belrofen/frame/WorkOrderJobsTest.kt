/*
 * Robolectric tests that drive the work order screens against the local backend that TestHost
 * starts. Before each test, host logs in through the real login screen. A test then either builds
 * the stand-alone prepare screen and fills it in step by step, or loads a project group from the
 * backend into FrameMainActivity.photoSetResult before it builds the generate screen. The helpers
 * share the main looper. tap and settle move its clock on, pickFromGallery answers the gallery
 * request a tap left pending, row lays a list out so its holders exist, and sharedFile reads the
 * file handed to the share sheet.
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
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.photoset.PhotoSetHelper
import app.util.Prefs
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.activities.WorkOrderPrepareActivity
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.mvp.result.PhotoSetResult
import common.ClickThrottle
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h3000dp")
class WorkOrderJobsTest {
    /**
     * Runs before each test: the backend URL and a validated network come first, then the
     * FileProvider cache is cleared, then the login is done, and the media permissions are granted
     * last, before any gallery pick.
     */
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        // FileProvider keeps the roots of the first test's data folder in a static cache
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        // The login answer arrives on another thread, so this pumps the main looper until Prefs
        // holds a positive company id, or fails after 15 seconds.
        TestHost.waitFor { Prefs.getLong(0L, "sp_companyid") > 0 }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Moves the main looper clock on 100 ms, so work posted or delayed within that window runs.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tap(view: View) {
        // Zeroing the throttle's last click time means back-to-back taps still count, though the
        // test clock hardly moves between them.
        ClickThrottle.lastClickTime = 0L
        view.performClick()
        settle()
    }

    /**
     * Unlike TestHost.waitFor, each poll also moves the clock 100 ms before it checks done.
     */
    private fun waitFor(done: () -> Boolean) = TestHost.waitFor { settle(); done() }

    /**
     * Depth-first search for the first TextView, or subclass such as a button, whose text equals
     * the given text exactly; it returns null when there is none.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The gallery answers with a media row whose picture is on the device. */
    private fun pickFromGallery(activity: Activity, name: String) {
        // Takes the start-for-result the last tap issued; the result below must name that same
        // intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val resolver = activity.contentResolver
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg"); put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        // The new media row resolves to a file path, and a real 40 by 30 JPEG is written there.
        val file = File(UriUtils.getPath(activity, picked)!!)
        file.parentFile!!.mkdirs()
        ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            .let { file.writeBytes(it.toByteArray()) }
        // The shadow resolver serves reads of the same row id under the "external" files
        // collection straight from the file written above.
        shadowOf(resolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), picked.lastPathSegment)) { FileInputStream(file) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle()
    }

    /** The row the list shows for [position], laid out on a tall page. */
    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080 by 8000 px measure and layout makes the list bind holders; without it
        // findViewHolderForAdapterPosition gives null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sharedFile(activity: Activity): ByteArray {
        // The share sheet is the host's: it shows among the screens the app started.
        val started = ArrayList<Intent>()
        // The chooser may start only after async work, and nextStartedActivity consumes each
        // intent, so every poll drains them into started.
        TestHost.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started.addAll(generateSequence { shadowOf(activity).nextStartedActivity })
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the send intent, and that intent's stream extra is the shared file's
        // URI.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // the provider's "files" root is the app's files folder
        return File(activity.filesDir, uri.path!!.removePrefix("/files/")).readBytes()
    }

    private fun openGroup(groupId: String) {
        // Lists the company's project groups from the backend and keeps the one whose id matches;
        // first throws if none does.
        val group = RetrofitManager.service.getAllProjectByFather(1, 8, null, Prefs.getLong(0L, "sp_companyid").toString(), null)
            .blockingFirst().data!!.first { it.id == groupId }
        // The generate screen reads this static result, so it must be set before generateScreen is
        // called.
        FrameMainActivity.photoSetResult = PhotoSetHelper.buildPhotoSetResult(group)
    }

    private fun generateScreen(): WorkOrderGenerateActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkOrderGenerateActivity::class.java).putExtra("bundle_datas", "bundle_datas")
        return Robolectric.buildActivity(WorkOrderGenerateActivity::class.java, intent).setup().get()
    }

    /**
     * Fills the prepare screen, goes to the preview, and checks that the shared PDF has one page
     * and holds the client name.
     */
    @Test
    fun standAloneWorkOrderInTwoStepsIsShared() {
        val activity = Robolectric.buildActivity(WorkOrderPrepareActivity::class.java).setup().get()
        val b = activity.viewBinding
        waitFor { b.tvCompanyName.text.contains("Harbour Lane") }
        tap(b.tvEndDate)
        // Confirms the date dialog with the platform's OK text, keeping its preset date.
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(android.R.string.ok))!!)
        // Day and month are padded to two digits, with the day first, as the field shows them.
        val today = LocalDate.now().let { "%02d/%02d/%d".format(it.dayOfMonth, it.monthValue, it.year) }
        assertEquals(today, b.tvEndDate.text.toString())
        b.etInfoFirst.setText("Jeanne Martin")
        b.etInfoSecond.setText("06 12 34 56 78")
        b.etNote.setText("Float mount")
        tap(b.ivSelfPicCamera); pickFromGallery(activity, "self")
        assertEquals(View.VISIBLE, b.ivSelfPicEdit.visibility)
        tap(b.tvOutIn)
        b.etOutExtraWidth.setText("30"); b.etOutExtraHeight.setText("40")
        tap(b.tvAddMount)
        assertEquals("A", activity.mountList[0].name)
        tap(b.tvAddProduct)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<EditText>(R.id.tv_material_name).setText("Oak moulding")
        popup.findViewById<EditText>(R.id.tv_material_length).setText("120")
        tap(popup.findViewById(R.id.tv_left_confirm))
        // The length typed as 120 is stored as "12000.0", a factor of 100.
        assertEquals("12000.0", activity.itemList[0].materialLength)
        tap(row(b.rvWorkOrderPhoto, 0).findViewById(R.id.iv_photo_add))
        tap(row(b.rvWorkOrderPhoto, 0).findViewById(R.id.iv_photo_camera)); pickFromGallery(activity, "order")
        // After one pick from the photo row, the list holds two entries.
        assertEquals(2, activity.photoList.size)
        tap(b.tvNext)
        assertEquals("Jeanne Martin", b.tvInfoFirstPreview.text.toString())
        tap(b.ivAction)
        // With the "in" unit chosen, the preview joins width and height as "30 ×40" followed by
        // the inch tag.
        assertEquals("30 ×40 " + activity.getString(R.string.in_tag), b.tvOutSizePreview.text.toString())
        val pdf = sharedFile(activity)
        assertEquals(1, pdfPages(pdf))
        pdfText(pdf).let { assertTrue(it, it.contains("Jeanne Martin")) }
    }

    /**
     * Fills the generate screen and signs it; the screen then closes, and the backend's project
     * holds a work order file with this client and a readable PDF.
     */
    @Test
    fun workOrderFromTheProjectIsSavedIntoIt() {
        openGroup("1")
        val activity = generateScreen()
        assertTrue("closed: " + ShadowToast.getTextOfLatestToast(), !activity.isFinishing)
        assertTrue(activity.binding.tvCurrentDateInput.text.isNotEmpty())
        activity.binding.tvClientInput.setText("Atelier Dupont")
        activity.binding.tvContactPhoneInput.setText("02 40 11 22 33")
        tap(activity.binding.ivSign)
        waitFor { activity.isFinishing }
        // Reloads the project and takes its attach file of fileType 6.
        val order = RetrofitManager.service.getProjectById(FrameMainActivity.photoSetResult.projectResult!!.id).blockingFirst().data!!.first().attachFiles.first { it.fileType == 6 }
        assertEquals("Atelier Dupont", order.client)
        // Rebuilds the download URL from the test backend base and the part of fileUrl after
        // "frame-uploads/", so the PDF is fetched from this machine.
        assertTrue(pdfPages(java.net.URL(TestHost.backend() + "frame-uploads/" + order.fileUrl!!.substringAfter("frame-uploads/")).readBytes()) > 0)
    }

    /**
     * Adds two materials after the project's rows and deletes the first one added, then checks the
     * list order and the shown children.
     */
    @Test
    fun deletingAnAddedMaterialRowShowsTheRowAfterItOnce() {
        openGroup("1")
        val activity = generateScreen()
        val list = activity.binding.rvMaterial
        val name = { view: View -> view.findViewById<TextView>(R.id.tv_work_order_material_name).text.toString() }
        val rows = { (0 until list.adapter!!.itemCount).map { name(row(list, it)) } }
        val before = rows()
        for (material in listOf("Oak moulding", "Walnut moulding")) {
            tap(activity.binding.tvFrameAdd)
            val popup = ShadowDialog.getLatestDialog().window!!.decorView
            popup.findViewById<EditText>(R.id.tv_material_name).setText(material)
            tap(popup.findViewById(R.id.tv_left_confirm))
        }
        // Position before.size is the first added row, "Oak moulding".
        tap(row(list, before.size).findViewById(R.id.iv_delete))
        assertEquals(before + "Walnut moulding", rows())
        // the row after the deleted one is not also taken away (and shown again)
        assertEquals(1, (0 until list.childCount).count { name(list.getChildAt(it)) == "Walnut moulding" })
    }

    @Test
    fun workOrderWithoutASavedProjectSaysSo() {
        // An empty PhotoSetResult carries no project, so the generate screen finishes at once and
        // shows its toast.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        val activity = generateScreen()
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.work_order_no_project), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun standAloneWorkOrderPreviewShowsTheOutSizeInCm() {
        val activity = Robolectric.buildActivity(WorkOrderPrepareActivity::class.java).setup().get()
        val b = activity.viewBinding
        // Picks the cm unit, so the preview ends with the cm tag and not the inch tag.
        tap(b.tvOutCm)
        b.etOutExtraWidth.setText("30"); b.etOutExtraHeight.setText("40")
        tap(b.tvNext)
        tap(b.ivAction)
        assertEquals("30 ×40 " + activity.getString(R.string.cm), b.tvOutSizePreview.text.toString())
    }

    @Test
    fun workOrderFromTheProjectTakesTheProjectsClient() {
        openGroup("1")
        val activity = generateScreen()
        // The client field is prefilled from project group "1" as the backend returns it.
        assertEquals("Atelier Dupont", activity.binding.tvClientInput.text.toString())
    }
}
