/*
 * Drives the attachment screen, the photo editor and three viewer screens under Robolectric
 * against the backend from TestHost, checking what the Room photo table and the screens' lists
 * hold after each action. Before each test the gallery and camera permissions are granted and the
 * photo and client tables are emptied. Screens built through attachment() or openEye() are
 * recorded, so closeScreens can destroy them and drop sticky bus events before the next test. What
 * the photo editor would hand back is played by posting a sticky PhotoWithAttachment for the open
 * AttachmentActivity to take. Results land later, so the tests poll with TestHost.waitFor.
 */
package com.belrofen.frame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util.Prefs
import com.belrofen.frame.activities.AttachEyeActivity
import com.belrofen.frame.activities.AttachmentActivity
import com.belrofen.frame.activities.AttachmentDialogFragment
import com.belrofen.frame.activities.FrameInfoActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.PhotoEditActivity
import com.belrofen.frame.activities.PicFramingMethodViewActivity
import com.belrofen.frame.activities.SaveProjectActivity
import com.belrofen.frame.database.AppDatabase
import com.belrofen.frame.mvp.result.PhotoWithAttachment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photo.dao.Photo
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The attachment and photo-note screens (Room), and the page, picture and save-project viewers. */
@RunWith(RobolectricTestRunner::class)
class AttachJobsTest {
    /**
     * A getter, so each use asks ApplicationProvider afresh for the App of the test that is
     * running rather than keeping one from construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The DAO behind the Photo rows that the tests insert, read, look up by id and clear.
     */
    private val photos get() = AppDatabase.getInstance(app).contactDao()

    /**
     * Runs before each test. The granted permissions let the gallery pick and the camera capture
     * start without a prompt. Emptying both tables keeps rows from an earlier test out of this
     * test's lists.
     */
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Both clears run inside runBlocking, so the tables are empty before setup returns and
        // before any screen reads them.
        runBlocking { photos.clear(); AppDatabase.getInstance(app).clientDao().clear() }
    }

    /**
     * Holds only the controllers of screens opened through attachment() and openEye(). Screens
     * built directly elsewhere are not in it, and closeScreens does not tear them down.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Screens left open would still take the bus's events in the next test. */
    @After
    fun closeScreens() {
        // Each screen goes through pause, stop and destroy in lifecycle order. The sticky events
        // are removed afterwards, because a sticky PhotoWithAttachment left on the default bus
        // would be handed to the first screen that registers in the next test.
        screens.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Each call builds a fresh AttachmentActivity through setup (create, start, resume) and adds
     * its controller for teardown.
     */
    private fun attachment(): AttachmentActivity =
        Robolectric.buildActivity(AttachmentActivity::class.java).also { screens += it }.setup().get()

    /**
     * Logs in through the real login screen, then waits until a non-empty token is saved under
     * sp_token. The tests whose pictures are uploaded call this first.
     */
    private fun login() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        TestHost.waitFor { Prefs.getString("sp_token", "").isNotEmpty() }
    }

    /** A real PNG on the device, as the camera or gallery leaves one. */
    private fun png(name: String): File {
        // Written into the app's files directory, so the screens can read it by plain path and
        // through Uri.fromFile.
        val file = File(app.filesDir, name)
        // 40 pixels wide and 30 high; the rotation test checks these two numbers swapped.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    /**
     * Inserts a row whose path is the given file and whose flag is "1", and returns the id that
     * insert hands back; the tests look rows up by that id.
     */
    private fun keep(path: String): Long =
        runBlocking { photos.insert(Photo(0, "kept", null, path, null, null, null, "1", 0)) }

    /**
     * Measures the list at exactly 1280 wide and at most 2000 high, then lays it out, so its rows
     * get view holders. Without this layout findViewHolderForAdapterPosition finds none and the !!
     * throws. The list defaults to the photo list.
     */
    private fun clickRow(activity: AttachmentActivity, position: Int, list: Int = R.id.photo_recycler) {
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1280, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun tapDialog(activity: AttachmentActivity, id: Int) {
        // The dialog appears later than the click that opens it. So this waits until some
        // fragment's view holds a view with that id, then clicks it in the first fragment that has
        // one.
        TestHost.waitFor { activity.supportFragmentManager.fragments.any { it.view?.findViewById<View>(id) != null } }
        activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(id) != null }
            .requireView().findViewById<View>(id).performClick()
    }

    @Test
    fun keptPhotosAreListed() {
        // Two photos are kept in the order a then b; the screen must list them in that order.
        val kept = listOf(png("a.png").path, png("b.png").path)
        kept.forEach { keep(it) }
        val a = attachment()
        TestHost.waitFor { a.photoItems.any { it.imgPath != null } }
        // mapNotNull drops rows without a picture, so the check covers only the kept paths and
        // their order.
        assertEquals(kept, a.photoItems.mapNotNull { it.imgPath })
        // The adapter must show exactly as many rows as the backing list holds.
        assertEquals(a.photoItems.size, a.photoAdapter!!.itemCount)
        // The last row must carry flag "1", the flag each kept row was inserted with.
        assertEquals("1", a.photoItems.last().flag)
    }

    @Test
    fun pickedPhotoGoesThroughTheEditorIsUploadedAndKept() {
        login()
        val a = attachment()
        // Row 0 of the photo list opens its dialog; its gallery button starts the pick.
        clickRow(a, 0)
        tapDialog(a, R.id.tv_attachment_gallery)
        // The pick is started for a result. The test plays the gallery by answering the same
        // intent with RESULT_OK and a file Uri of a fresh PNG.
        TestHost.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = png("IMG_20260101_1234.png")
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Receiving the result must start the editor at once, with bundle_pic_attachment as the
        // view kind and the picked file's path in bundle_photos.
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, edit.component!!.className)
        assertEquals("bundle_pic_attachment", edit.getStringExtra("bundle_pic_view"))
        assertEquals(picked.path, edit.getStringExtra("bundle_photos"))
        // the editor hands the cropped picture back as it does on save
        EventBus.getDefault().postSticky(PhotoWithAttachment(picked.path))
        // The row appears only after the upload answers, so the test waits for the store to hold
        // something and then demands exactly one row.
        TestHost.waitFor { runBlocking { photos.getAll() }.isNotEmpty() }
        val kept = runBlocking { photos.getAll() }.single()
        assertTrue(kept.fileUrl, kept.fileUrl.contains("frame/notes/"))
        assertEquals("1234", kept.fileName) // the picked file's name after its last "_"
        // Rebuilds the stored file's URL on the test backend from the part of fileUrl after
        // frame-uploads/. Its byte count must equal the local file's length, which shows the whole
        // picture was uploaded.
        val stored = java.net.URL(TestHost.backend() + "frame-uploads/" + kept.fileUrl.substringAfter("frame-uploads/"))
            .openConnection() as java.net.HttpURLConnection
        assertEquals(picked.length(), stored.inputStream.readBytes().size.toLong())
    }

    @Test
    fun uploadedPhotoStillShowsRotatesAndOpensInTheEditor() {
        login()
        val picked = png("IMG_20260101_5678.png")
        // Built without attachment(), so it is destroyed by hand before a second screen opens on
        // the same kept row.
        val first = Robolectric.buildActivity(AttachmentActivity::class.java).setup()
        EventBus.getDefault().postSticky(PhotoWithAttachment(picked.path)) // as the editor hands it back
        TestHost.waitFor { runBlocking { photos.getAll() }.isNotEmpty() }
        val kept = runBlocking { photos.getAll() }.single()
        assertTrue(kept.getRemoteImgPath(), kept.getRemoteImgPath().contains("frame/notes/"))
        first.pause().stop().destroy()
        // reopened, the row shows the picture
        val a = attachment()
        // The reopened screen reads its rows from the store. The row is found by attachId rather
        // than by position, because other rows can come before it.
        TestHost.waitFor { a.photoItems.any { it.id == kept.attachId } }
        val position = a.photoItems.indexOfFirst { it.id == kept.attachId }
        clickRow(a, position)
        val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photo_recycler)
        // The row's picture is drawn after the click, so the test waits for its ImageView to get a
        // drawable before rotating.
        TestHost.waitFor { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<android.widget.ImageView>(R.id.imgImg)?.drawable != null }
        // rotate turns the picture into a new file
        tapDialog(a, R.id.tv_attachment_rotate)
        // Rotating writes a new file whose name contains VF_rotate_ and puts its path into the
        // same row; the next check shows the file is not empty.
        TestHost.waitFor { a.photoItems[position].imgPath!!.contains("VF_rotate_") }
        assertTrue(File(a.photoItems[position].imgPath).length() > 0)
        // the editor opens it
        val eye = openEye(kept.attachId)
        TestHost.waitFor { eye.binding.photoEditorView.source.drawable != null }
    }

    @Test
    fun pictureFromAnAttachmentsDialogGoesToThatAttachmentAndRotatesThereNotInThePhotos() {
        // A single kept photo, whose row must stay unchanged through this whole test.
        val id = keep(png("a.png").path)
        val a = attachment()
        TestHost.waitFor { a.photoItems.any { it.id == id } }
        // A snapshot of each photo row's id, path, flag and name. Comparing it before and after
        // shows the attachment flow never touches the photo list.
        val photos = { a.photoItems.map { listOf(it.id, it.imgPath, it.flag, it.fileName) } }
        val photosBefore = photos()
        // the attachment list's row, its dialog's gallery, then the editor as for a photo
        clickRow(a, 0, R.id.attachment_recycler)
        tapDialog(a, R.id.tv_attachment_gallery)
        TestHost.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = png("IMG_20260101_4321.png")
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(PhotoEditActivity::class.java.name, edit.component!!.className)
        EventBus.getDefault().postSticky(PhotoWithAttachment(picked.path)) // as the editor hands it back
        // Waits for either outcome: the attachment taking the picture, or the photo list changing.
        // If the picture goes to the wrong place, the test then fails on the asserts below instead
        // of waiting for a change that never comes.
        TestHost.waitFor { a.attachmentItems[0].imgPath != null || photos() != photosBefore }
        assertEquals(picked.path, a.attachmentItems[0].imgPath)
        assertEquals(photosBefore, photos())
        // rotate from the attachment's dialog turns the attachment's picture into a new file
        TestHost.waitFor { a.supportFragmentManager.fragments.none { it is AttachmentDialogFragment } }
        assertEquals(2, a.attachmentItems.size) // a new cell to add the next attachment
        clickRow(a, 0, R.id.attachment_recycler)
        TestHost.waitFor { a.supportFragmentManager.fragments.any { it is AttachmentDialogFragment && it.view != null } }
        val sheet = a.supportFragmentManager.fragments.first { it is AttachmentDialogFragment }.requireView()
        // tapDialog only needs the button to exist, so its visibility in the attachment's sheet is
        // checked separately here.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tv_attachment_rotate).visibility)
        tapDialog(a, R.id.tv_attachment_rotate)
        // The same either-outcome wait as before: a new path on the attachment, or any change to
        // the photo rows.
        TestHost.waitFor { a.attachmentItems[0].imgPath != picked.path || photos() != photosBefore }
        val rotated = File(a.attachmentItems[0].imgPath!!)
        assertTrue(rotated.path, rotated.name.startsWith("VF_rotate_"))
        val image = ImageIO.read(rotated)
        assertEquals(30 to 40, image.width to image.height) // the 40x30 picture turned a quarter
        assertEquals(photosBefore, photos())
    }

    @Test
    fun deleteRemovesThePhotoFromListAndStore() {
        val id = keep(png("a.png").path)
        val a = attachment()
        TestHost.waitFor { a.photoItems.any { it.id == id } }
        // The row to click is found by the kept id, so other rows in the list do not shift the
        // position.
        clickRow(a, a.photoItems.indexOfFirst { it.id == id })
        tapDialog(a, R.id.tv_attachment_delete)
        // Deletion reaches the store later than the click. The list is checked only after the row
        // is gone from the store.
        TestHost.waitFor { runBlocking { photos.getById(id) } == null }
        assertTrue(a.photoItems.none { it.id == id })
    }

    @Test
    fun resetClearsEveryKeptPhoto() {
        keep(png("a.png").path)
        val a = attachment()
        TestHost.waitFor { a.photoItems.any { it.imgPath != null } }
        // "reset" as the payload, in place of a path, must clear every kept photo from the store
        // and every picture from the list.
        EventBus.getDefault().postSticky(PhotoWithAttachment("reset"))
        TestHost.waitFor { runBlocking { photos.getAll() }.isEmpty() }
        assertTrue(a.photoItems.none { it.imgPath != null })
    }

    @Test
    fun noteUpdateShowsTheKeptNoteAndDeletingItDropsTheNoteToo() {
        val file = png("note.png").path
        // The note row goes in through Room's open helper with raw SQL, straight into
        // photo_note_table. Its noteId of 7 is the value the screen must then report as noteId.
        AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(
            "INSERT INTO photo_note_table (noteId, file_name, file_url, note_text, pos) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(7, "note", file, "Mat slightly wavy", 0))
        val a = attachment()
        TestHost.waitFor { a.noteId == 7L }
        // "note_update" as the payload must make the screen show the note's file as its one photo
        // row.
        EventBus.getDefault().postSticky(PhotoWithAttachment("note_update"))
        TestHost.waitFor { a.photoItems.singleOrNull()?.imgPath == file }
        clickRow(a, 0)
        tapDialog(a, R.id.tv_attachment_delete)
        // After the note's photo row is deleted, every row clientDao returns must be gone as well.
        TestHost.waitFor { runBlocking { AppDatabase.getInstance(app).clientDao().getAll() }.isEmpty() }
    }

    /**
     * bundle_photos is false and bundle_datas carries the row id. The screen is registered for
     * teardown and made visible, so its views are attached to a window.
     */
    private fun openEye(id: Long): AttachEyeActivity {
        val intent = Intent(app, AttachEyeActivity::class.java).putExtra("bundle_photos", false).putExtra("bundle_datas", id)
        return Robolectric.buildActivity(AttachEyeActivity::class.java, intent).also { screens += it }.setup().visible().get()
    }

    @Test
    fun keptPhotoOpensTakesTextUndoRedoAndIsSavedBack() {
        val id = keep(png("a.png").path)
        val eye = openEye(id)
        // Waits both for the row to load and for its picture to reach the editor view.
        TestHost.waitFor { eye.photo != null && eye.binding.photoEditorView.source.drawable != null }
        val before = eye.binding.photoEditorView.childCount
        // the TEXT tool, then type a text in its dialog
        val tools = eye.binding.photoViewTools
        // measure(0, 0) asks for an unspecified size in both directions. The tools list is then
        // laid out 1000 by 200, so the tool at position 1 has a view holder.
        tools.measure(0, 0); tools.layout(0, 0, 1000, 200)
        tools.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestHost.waitFor { eye.supportFragmentManager.findFragmentByTag("InputDialog")?.view != null }
        val dialog = eye.supportFragmentManager.findFragmentByTag("InputDialog")!!.requireView()
        dialog.findViewById<TextView>(R.id.add_text_edit_text).text = "Corner chipped"
        dialog.findViewById<View>(R.id.add_text_done_tv).performClick()
        // Each added text becomes one more child of the editor view, so the child count shows the
        // effect of undo and redo.
        TestHost.waitFor { eye.binding.photoEditorView.childCount == before + 1 }
        eye.binding.photoUndo.performClick()
        assertEquals(before, eye.binding.photoEditorView.childCount)
        eye.binding.photoRedo.performClick()
        assertEquals(before + 1, eye.binding.photoEditorView.childCount)
        // the host's picture store, whose folder the edited picture is written into
        File(app.externalCacheDir!!.parentFile, "Pictures").mkdirs()
        eye.binding.photoSave.performClick()
        // Saving must write a file whose name starts with VF_ into that Pictures folder and put
        // its path into the kept row.
        TestHost.waitFor { runBlocking { photos.getById(id) }?.imgPath?.contains("/Pictures/VF_") == true }
        assertTrue(File(runBlocking { photos.getById(id) }!!.imgPath).length() > 0)
    }

    @Test
    fun cameraAndGalleryButtonsAskTheHostForWhatTheySay() {
        val eye = openEye(keep(png("a.png").path))
        eye.binding.photoStorage.performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(eye).nextStartedActivityForResult.intent.action)
        // A camera activity is registered for ACTION_IMAGE_CAPTURE, so the capture intent resolves
        // and the app goes on to start it.
        val camera = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "host.camera"; name = "Capture" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        eye.binding.photoCamera.performClick()
        val capture = shadowOf(eye).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The capture must carry EXTRA_OUTPUT, the Uri the camera is told to write the photo to.
        assertNotNull(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
    }

    @Test
    fun frameInfoLoadsThePagePassed() {
        val url = TestHost.backend() + "_page/about"
        val intent = Intent(app, FrameInfoActivity::class.java).putExtra("bundle_url", url)
        val a = Robolectric.buildActivity(FrameInfoActivity::class.java, intent).setup().get()
        val web = findWeb(a.window.decorView)!!
        // lastLoadedUrl shows the WebView was told to load exactly the URL passed in bundle_url.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    /**
     * Depth-first search that returns the first WebView under the given view, or null if there is
     * none.
     */
    private fun findWeb(v: View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun framingMethodPictureShowsThePictureAtTheUrl() {
        val url = TestHost.backend() + "_img/frame-102-list.png?c=5C3A21&w=160&h=160"
        val intent = Intent(app, PicFramingMethodViewActivity::class.java).putExtra("bundle_url", url)
        val a = Robolectric.buildActivity(PicFramingMethodViewActivity::class.java, intent).setup().visible().get()
        // A source width above zero is taken as the picture having loaded into the view.
        TestHost.waitFor { a.binding.imageView.sWidth > 0 }
        assertTrue(a.binding.imageView.hasImage())
    }

    @Test
    fun saveProjectOpensWithItsLayout() {
        // Only checks that the layout inflated, by finding the project name field.
        val a = Robolectric.buildActivity(SaveProjectActivity::class.java).setup().get()
        assertNotNull(a.findViewById<View>(R.id.et_project_name))
    }
}
