/*
 * Drives the framing studio, FrameMainActivity, through its pages under Robolectric against the
 * test backend, after a real login in host(). Every step shares the static
 * FrameMainActivity.photoSetResult, which is read through photoSet: host() replaces it and clears
 * sticky events and session flags, and the helpers and tests then check the selections held in it.
 * Pages are found by pager position (0 artwork, 1 frames, 2 framing method), and lists are
 * measured to fixed sizes before their rows are tapped. The framed picture is drawn onto a
 * recording canvas, and its paths and paints are read back as colours and band widths. Helpers
 * wait through settle for the backend data each step needs, so tests call studio() or
 * pricedStudio() first and then open panels in order.
 */
package com.belrofen.frame

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.adapter.MainPagerAdapter
import app.colorboard.databinding.ArtTypeBinding
import app.colorboard.databinding.EditBinding
import app.colorboard.databinding.FragmentFramingPartBinding
import app.colorboard.databinding.FrameDetailBinding
import app.colorboard.databinding.FrameSelectBinding
import app.colorboard.databinding.MatBoardBinding
import app.colorboard.databinding.MatBoardDetailBinding
import app.adapter.FrameSelectAdapter
import app.util.Prefs
import com.belrofen.frame.TestHost.settle
import com.belrofen.frame.activities.FrameInfoActivity
import com.belrofen.frame.activities.MainActivity
import common.ClickThrottle
import app.frame.ui.ArtWorkFragment
import app.frame.ui.FrameSelectFragment
import app.frame.ui.FramingMethodFragment
import app.frame.ui.ColorFragment
import app.frame.ui.ColorMatBoardFragment
import app.frame.ui.MatBoardTagFragment
import app.adapter.MatTagAdapter
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.MatTagResult
import app.colorboard.databinding.ColorFragmentBinding
import app.colorboard.databinding.ColorInputBinding
import app.colorboard.databinding.EditTextBinding
import com.belrofen.frame.mvp.result.TextureResult
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.PhotoEditActivity
import com.belrofen.frame.mvp.result.FramingMethodResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.passwordEdit.MNPasswordEditText
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowPath
import java.io.File
import files.UriUtils
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class StudioJobsTest {
    /**
     * The Application context, used for permissions, the package manager and the content resolver.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read fetches the static afresh and sees the PhotoSetResult that host()
     * installs; a stored value would keep the object from an earlier test.
     */
    private val photoSet get() = FrameMainActivity.photoSetResult

    @Before
    fun host() {
        // The backend and network are set up first, because the login below sends its request
        // within this method.
        TestHost.backend()
        TestHost.networkUp()
        // Each test starts from an empty photo set, with no sticky EventBus events and both
        // BaseActivity session flags off, so no state from an earlier test leaks in.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        EventBus.getDefault().removeAllStickyEvents()
        BaseActivity.sessionFlag = false
        BaseActivity.verifyTimerRunning = false
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText("owner@harbourlane.test")
        login.binding.passwordEdit.setText("123456")
        login.binding.loginButton.performClick()
        // Another activity being started marks the login as handled.
        TestHost.waitFor { shadowOf(login).peekNextStartedActivity() != null }
    }

    /**
     * Closes the windows the test left open, through TestHost.
     */
    @After
    fun closeWindows() = TestHost.closeWindows()

    private fun studio(): FrameMainActivity {
        // setup() creates, starts and resumes the activity; the wait then lasts until more than
        // one art type has arrived.
        val activity = Robolectric.buildActivity(FrameMainActivity::class.java).setup().get()
        settle { photoSet.artTypeList.size > 1 }
        return activity
    }

    private fun page(activity: FrameMainActivity, i: Int): androidx.fragment.app.Fragment {
        // Fragments are looked up by pager position and count as ready only once their view
        // exists, because callers read their bindings.
        settle { MainPagerAdapter.findFragmentByPosition(activity.supportFragmentManager, i)?.view != null }
        return MainPagerAdapter.findFragmentByPosition(activity.supportFragmentManager, i)!!
    }

    /** The frames tab with the catalogue loaded. */
    private fun frames(activity: FrameMainActivity): FrameSelectFragment {
        val frames = page(activity, 1) as FrameSelectFragment
        // The frames tab is clicked, then the wait runs until the catalogue holds more than one
        // frame.
        activity.viewBinding.navAll.tabFrame.performClick()
        settle { activity.outFrameList.size > 1 }
        return frames
    }

    /**
     * Started intents are consumed in order until the editor's intent appears; earlier ones are
     * dropped, so this must run before any other code reads that queue.
     */
    private fun editorStartedBy(activity: FrameMainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == PhotoEditActivity::class.java.name }

    /** Taps a row as a user would; the list is laid out at a phone's size first (the stand-in panels have no height). */
    private fun tap(list: RecyclerView, position: Int, child: Int = 0) {
        // requestLayout makes the list rebuild its rows for the adapter's current data before the
        // exact pass. With child 0 the whole row is clicked; otherwise the view with that id
        // inside the row is clicked.
        list.requestLayout()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == 0) item else item.findViewById(child)).performClick()
    }

    /** Draws the studio's framed picture on a recording canvas (no native graphics needed). */
    private fun drawing(activity: FrameMainActivity): ShadowLegacyCanvas {
        // An exact 800 x 800 px layout gives the view a size to draw at, matching the bitmap
        // behind the canvas.
        val view = activity.viewBinding.navAll.bitmapView
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 800, 800)
        val canvas = Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        // The canvas shadow records each path and its paint; colours, band and topBand read those
        // records back.
        return Shadow.extract(canvas)
    }

    /** Framing page: picks the first method with mats and opens the board panels of its first mount. */
    private fun openFirstMount(activity: FrameMainActivity) {
        // The wait below needs the chosen method's mountVariables to be filled before its first
        // mount is opened.
        val methods = page(activity, 2) as FramingMethodFragment
        activity.viewBinding.navAll.tabFraming.performClick()
        settle { methodsOf(methods).size > 1 }
        tap(methods.binding.recyclerView, methodsOf(methods).indexOfFirst { it.name!!.contains("mat") })
        settle { activity.framingFragment?.isResumed == true && photoSet.framingMethodResult.mountVariables.isNotEmpty() }
        // The first mount's click area opens the board panels; the wait needs both more than one
        // board and the tag panel resumed.
        tap((activity.framingFragment!!.binding as FragmentFramingPartBinding).recyclerviewMountColor, 0, R.id.cl_click_area)
        settle { activity.matBoardFragment?.matBoards?.size ?: 0 > 1 && activity.matBoardTagFragment?.isResumed == true }
    }

    /** Frames page: picks a frame (the first, or the first [which] matches), then taps it again to open its moulding detail. */
    private fun openMouldingDetail(activity: FrameMainActivity, which: (FrameResult) -> Boolean = { true }): FrameDetailBinding {
        val list = (frames(activity).binding as FrameSelectBinding).recyclerView
        // which must match a frame: otherwise indexOfFirst gives -1 and the tap finds no row.
        val index = activity.outFrameList.indexOfFirst(which)
        // The first tap selects the frame and the wait confirms it is held; a second tap on the
        // same row then opens the moulding detail.
        tap(list, index)
        settle { photoSet.frameResultList.isNotEmpty() }
        tap(list, index)
        settle { activity.outFrameFragment?.isResumed == true }
        return activity.outFrameFragment!!.binding as FrameDetailBinding
    }

    /**
     * The adapter's rows are framing methods, and each is cast to that type.
     */
    private fun methodsOf(fragment: FramingMethodFragment) =
        (fragment.binding.recyclerView.adapter as FrameSelectAdapter).data.map { it as FramingMethodResult }

    /**
     * The paint colour of each drawn path, in drawing order.
     */
    private fun colours(c: ShadowLegacyCanvas) = (0 until c.pathPaintHistoryCount).map { c.getDrawnPathPaint(it).color }

    /** Width in pixels of the outermost band drawn (the first frame's left side, or the first mat). */
    private fun band(c: ShadowLegacyCanvas): Float {
        val points = Shadow.extract<ShadowPath>(c.getDrawnPath(0)).points
        // The x of the path's second point minus the x of its first: a path starting at x 20 whose
        // second point is at x 44 gives 24 px.
        return points[1].x - points[0].x
    }

    /** Width in pixels of the top side of the first frame. */
    private fun topBand(c: ShadowLegacyCanvas): Float {
        val points = Shadow.extract<ShadowPath>(c.getDrawnPath(2)).points
        // Uses the third drawn path and takes the y of its third point minus the y of its first.
        return points[2].y - points[0].y
    }

    /** Drags a ruler slowly by [dx] pixels; here a pixel of drag moves it an eighth of a unit. */
    private fun drag(ruler: View, dx: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        // The finger goes down at x 400, the move and the lift come 1 s and 2 s later, so the drag
        // runs at dx pixels per second.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400f, 30f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 400f + dx, 30f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 400f + dx, 30f, 0))
    }

    /**
     * Mat tags: taps a tag type, then the tag [name] in the list it opens. It waits first, as a user does, until the
     * board list has stopped refreshing: a refresh still finishing ignores the next one.
     */
    private fun chooseTag(tags: MatBoardTagFragment, type: String, name: String) {
        settle { (tags.mActivity.matBoardFragment!!.binding as MatBoardBinding).refreshLayout.state == RefreshState.None }
        // The tag type is found by name among flexTags and its row is tapped; the dialog this
        // opens holds rv_style.
        tap((tags.binding as EditTextBinding).flexRecycler, tags.flexTags.indexOfFirst { it.matTagTypeName == type })
        val styles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_style)
        // More than one row shows that the tags have loaded.
        settle { (styles.adapter?.itemCount ?: 0) > 1 }
        // The tag's index is found by name in the adapter's data, and that row is tapped.
        tap(styles, (styles.adapter as MatTagAdapter).data.indexOfFirst { (it as MatTagResult).matTagName == name })
    }

    /** Spreads two fingers apart on [view], well below its rows (a pinch that zooms in). */
    private fun pinch(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        // Two pointers, ids 0 and 1, sit at the same height, one on each side of x 540.
        val ids = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        // Every event is stamped 100 ms after the down time. y 7500 lies inside the 8000 px list,
        // below its rows.
        fun event(action: Int, count: Int, half: Float) = MotionEvent.obtain(t, t + 100, action, count, ids,
            arrayOf(MotionEvent.PointerCoords().apply { x = 540f - half; y = 7500f }, MotionEvent.PointerCoords().apply { x = 540f + half; y = 7500f }),
            0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 50f))
        // Pointer index 1 is encoded in the upper bits of the action, marking the second finger
        // going down.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 50f))
        // The gap between the fingers grows from 100 px to 400 px, then to 1000 px, a tenfold
        // spread.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, 200f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, 500f))
        // The second finger lifts, then the first, ending the gesture.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 500f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 500f))
    }

    /** The studio with the "Single mat, glass and backing" method chosen on the framing tab and its parts shown. */
    private fun singleMatStudio(): FrameMainActivity {
        val activity = studio()
        val methods = page(activity, 2) as FramingMethodFragment
        activity.viewBinding.navAll.tabFraming.performClick()
        settle { methodsOf(methods).size > 1 }
        // The method is chosen by its exact name; the wait asks for its three material parts to be
        // loaded.
        tap(methods.binding.recyclerView, methodsOf(methods).indexOfFirst { it.name == "Single mat, glass and backing" })
        settle { activity.framingFragment?.isResumed == true && photoSet.framingMethodResult.mountMaterialTypeFormulasVos.size == 3 }
        return activity
    }

    /** The framing-style choices of the chosen method's glazing, opened from its parts panel: each row's price label. */
    private fun glazingPrices(activity: FrameMainActivity): List<String> {
        // The throttle is cleared so this tap counts even right after a previous click.
        ClickThrottle.lastClickTime = 0L
        tap((activity.framingFragment!!.binding as FragmentFramingPartBinding).recyclerviewMountMolding,
            photoSet.framingMethodResult.mountMaterialTypeFormulasVos.indexOfFirst { it.typeName == "Glazing" })
        // More than two rows shows that the choices dialog has loaded.
        settle { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 2 }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // The dialog's list is laid out at 1080 x 4000 px so that each row gets a view holder to
        // read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        // Reads the price label of positions 1 onward; position 0 is left out.
        val prices = (1 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvMountMaterialPrice).text.toString()
        }
        dialog.findViewById<View>(R.id.back_button).performClick()
        // Waits for the dialog to close so that the next lookup of the latest dialog does not
        // return this one.
        settle { ShadowDialog.getLatestDialog()?.isShowing != true }
        return prices
    }

    private fun enterPassword(pwd: String) {
        // The latest dialog is the password prompt the caller just opened; this only sets the
        // text, and the callers wait for the outcome.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<MNPasswordEditText>(R.id.edit_pwd).setText(pwd)
    }

    private fun image(width: Int, height: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        // A blank bitmap saved as a JPEG at quality 90; its width and height set the shape that
        // the tests' ratio checks compare.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /** The cropper opened by the studio crops to the ratio of [button] and hands the picture back to the studio. */
    private fun crop(studio: FrameMainActivity, editor: Intent, button: Int, ratio: Float) {
        val edit = Robolectric.buildActivity(PhotoEditActivity::class.java, editor).setup().get()
        val crop = edit.findViewById<com.belrofen.frame.croplib.CropImageView>(R.id.crop_image_view)
        settle { crop.drawable != null }
        // Taps the ratio button, then iv_right to save.
        edit.findViewById<View>(button).performClick()
        edit.findViewById<View>(R.id.iv_right).performClick()
        // The studio has taken the picture once isDefPic is set and the path names a VF_crop_
        // file.
        settle { photoSet.isDefPic && photoSet.path?.contains("VF_crop_") == true }
        val cropped = BitmapFactory.decodeFile(photoSet.path)
        // Passes within 0.02 of the expected ratio: for 16:9, which is 1.778, any width over
        // height from 1.758 to 1.798 is accepted.
        assertEquals(ratio, cropped.width.toFloat() / cropped.height, 0.02f)
        // Then waits until the studio's picture view shows it.
        settle { studio.viewBinding.navAll.bitmapView.drawable != null }
    }

    private fun fling(activity: FrameMainActivity, fromX: Float, toX: Float) {
        val view = activity.viewBinding.navAll.bitmapView
        val t = android.os.SystemClock.uptimeMillis()
        // Down, a move to the midpoint 50 ms later, then the lift at 100 ms: the tests' swipe from
        // 600 to 200 covers 400 px in 0.1 s.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300f, 0))
    }

    /**
     * The studio as the home screen opens it (the user's price category taken), with a 38 x 52 cm
     * artwork and frame [id] chosen and priced.
     */
    private fun pricedStudio(id: Long): FrameMainActivity {
        // The home screen is set up first so the price category preference is stored before the
        // studio opens.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle { Prefs.getString("sp_category_color", "").isNotEmpty() }
        val activity = studio()
        // The artwork size is set directly, 38 wide and 52 high, before pricing.
        photoSet.cmWeight = 38f
        photoSet.cmHight = 52f
        (page(activity, 1) as FrameSelectFragment).presenter.getFrameDetailById(id.toString())
        // The presenter is asked for the frame directly, and the wait ends when the priced result
        // names that frame first.
        settle { photoSet.priceFinalResult?.resultFrames?.firstOrNull()?.frameId == id }
        return activity
    }

    /** The price label's options dialog, and a tap on its row [option] (with or without tax). */
    private fun priceOption(activity: FrameMainActivity, option: Int) {
        ClickThrottle.lastClickTime = 0L
        // The price label opens the options; the wait needs the dialog to be showing and to hold
        // the option's row.
        activity.viewBinding.navAll.tvSelectPrice.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(option) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        // Waits for the dialog to close before the caller reads the label.
        settle { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    /** The price breakdown popup of the studio's action button: its frame rows' prices, then its material price. */
    private fun breakdown(activity: FrameMainActivity): List<String> {
        ClickThrottle.lastClickTime = 0L
        // btnAction opens the breakdown popup.
        activity.viewBinding.navAll.btnAction.performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_frame) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_frame)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        // Collects every frame row's tv_value text and appends the material price last; callers
        // destructure the first two entries.
        val prices = (0 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString()
        }
        val material = dialog.findViewById<TextView>(R.id.tv_material_price).text.toString()
        // Dismissed so that the next breakdown opens a fresh popup.
        dialog.dismiss()
        return prices + material
    }

    @Test
    fun cameraPhotoIsCroppedAndShownInTheStudio() {
        val activity = studio()
        // Grants CAMERA and registers a camera app, so the capture intent resolves.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "host.camera"; name = "Camera" } })
        // btnPrev starts the capture request for a result.
        activity.viewBinding.navAll.btnPrev.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera writes the photo to the file behind the FileProvider address it was given.
        val photo = File(activity.currentPhotoPath)
        // The output address must be the FileProvider address of currentPhotoPath under the app's
        // provider authority.
        assertEquals(FileProvider.getUriForFile(app, "com.belrofen.frame.fileprovider", photo),
            camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        // A 400 x 300 px JPEG is written in the camera's place, then RESULT_OK is sent with no
        // data, because the photo is already in the file.
        photo.writeBytes(image(400, 300))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The 1:1 button squares the 4:3 picture.
        crop(activity, editorStartedBy(activity), R.id.button1_1, 1f)
    }

    @Test
    fun galleryPictureGoesThroughTheCropperToTheStudio() {
        val activity = studio()
        // Gallery access is granted, then btnNext starts the pick request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.viewBinding.navAll.btnNext.performClick()
        // Waits until a request for a result is queued.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // The host's gallery answers with a media row whose file is on the device.
        // The host's gallery answers with a media row; its picture is on the device's storage.
        val resolver = app.contentResolver
        // The same mechanism as a gallery answer: a media row, a 300 x 500 px JPEG at its path,
        // and reads through the files-table address served from that file.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "holiday.jpg"); put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        val file = File(UriUtils.getPath(app, picked)!!)
        file.parentFile!!.mkdirs()
        file.writeBytes(image(300, 500))
        val row = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), picked.lastPathSegment)
        shadowOf(resolver).registerInputStreamSupplier(row) { FileInputStream(file) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The portrait picture comes back cropped to 16:9.
        crop(activity, editorStartedBy(activity), R.id.button16_9, 16f / 9f)
    }

    @Test
    fun withoutAPhotoTheTypedSizeIsDrawnAsPlaceholder() {
        val activity = studio()
        val edit = (page(activity, 0) as ArtWorkFragment).binding as EditBinding
        // Each size is confirmed with the Done action, the height of 50 before the width of 80.
        edit.etCmH.setText("50")
        edit.etCmH.onEditorAction(EditorInfo.IME_ACTION_DONE)
        edit.etCmW.setText("80")
        edit.etCmW.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The placeholder picture is written to photoSet.path, and its ratio must be 80 / 50, that
        // is 1.6.
        val drawn = BitmapFactory.decodeFile(photoSet.path)
        assertEquals(80f / 50f, drawn.width.toFloat() / drawn.height, 0.02f)
        // The height label starts with the typed 50 followed by a space.
        assertTrue(edit.tvHeight.text.startsWith("50 "))
    }

    @Test
    fun artTypeIsChosenFromTheCatalogue() {
        val activity = studio()
        val art = page(activity, 0) as ArtWorkFragment
        (art.binding as EditBinding).clTouchArea.performClick()
        // The touch area opens the type list; more than one type shows that it has loaded.
        settle { activity.typeFragment?.frameTypes?.size ?: 0 > 1 }
        val types = activity.typeFragment!!
        val second = types.frameTypes[1]
        tap((types.binding as ArtTypeBinding).recyclerView, 1)
        // Choosing a type closes the panel, which leaves typeFragment null.
        settle { activity.typeFragment == null }
        // The chosen type's id goes to the photo set, and its name goes to the artwork label.
        assertEquals(second.id, photoSet.artType)
        assertEquals(second.name, (art.binding as EditBinding).tvArtName.text.toString())
    }

    /** Frames page: the catalogue list, a tap draws that moulding around the picture, another swaps it. */
    @Test
    fun chosenFrameIsDrawnAroundThePictureAndSwapped() {
        val activity = studio()
        val list = (frames(activity).binding as FrameSelectBinding).recyclerView
        // Before any frame is picked, no path has been drawn.
        assertEquals(0, drawing(activity).pathPaintHistoryCount)
        val first = activity.outFrameList[0]
        // The second frame must be more than 1.5 times wider than the first, so its wider band can
        // be told apart.
        val second = activity.outFrameList.first { it.mouldingWidth!!.toFloat() > first.mouldingWidth!!.toFloat() * 1.5f }
        tap(list, 0)
        // Row 0 is the first catalogue frame.
        settle { photoSet.frameResultList.firstOrNull()?.id == first.id }
        val framed = drawing(activity)
        // The frame's colorValue, which has no #, appears among the path colours.
        assertTrue(colours(framed).contains(android.graphics.Color.parseColor("#" + first.colorValue)))
        tap(list, activity.outFrameList.indexOf(second))
        settle { photoSet.frameResultList.firstOrNull()?.id == second.id }
        // The swap replaces the held frame instead of adding a second one.
        assertEquals(1, photoSet.frameResultList.size)
        val swapped = drawing(activity)
        assertTrue(colours(swapped).contains(android.graphics.Color.parseColor("#" + second.colorValue)))
        // The drawn band only has to be 1.4 times the first one, leaving slack below the
        // catalogue's 1.5.
        assertTrue(band(swapped) > band(framed) * 1.4f)
    }

    @Test
    fun swipeOnThePictureStepsThroughTheFrames() {
        val activity = studio()
        val list = (frames(activity).binding as FrameSelectBinding).recyclerView
        tap(list, 0)
        settle { photoSet.frameResultList.firstOrNull()?.id == activity.outFrameList[0].id }
        // A swipe from right to left steps to the next catalogue frame; the swipe back returns to
        // the first.
        fling(activity, 600f, 200f)
        settle { photoSet.frameResultList.firstOrNull()?.id == activity.outFrameList[1].id }
        fling(activity, 200f, 600f)
        settle { photoSet.frameResultList.firstOrNull()?.id == activity.outFrameList[0].id }
        // Swiping replaces the held frame, so exactly one frame remains.
        assertEquals(1, photoSet.frameResultList.size)
    }

    @Test
    fun frameSearchNarrowsTheCatalogue() {
        val activity = studio()
        frames(activity)
        val all = activity.outFrameList.size
        val search = activity.viewBinding.panel.searchInput
        search.setText("Walnut")
        // The search runs on the Search action; the wait wants at least one frame and fewer than
        // all of them.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { activity.outFrameList.size in 1 until all }
        // Each remaining frame's type name contains the search word.
        assertTrue(activity.outFrameList.all { it.frameTypeName!!.contains("Walnut") })
    }

    /** Moulding detail: a second tap on the chosen frame opens it; like toggles; references need the password. */
    @Test
    fun mouldingDetailShowsLikesAndReferencesBehindThePassword() {
        val activity = studio()
        val detail = openMouldingDetail(activity)
        // The detail is titled with the first frame's type name.
        assertTrue(detail.tvFrameName.text.contains(activity.outFrameList[0].frameTypeName!!))
        // The first like tap adds the frame's id to loveOutFrameList, and the second tap removes
        // it.
        detail.ivLove.performClick()
        assertTrue(photoSet.loveOutFrameList.containsKey(activity.outFrameList[0].id))
        detail.ivLove.performClick()
        assertTrue(photoSet.loveOutFrameList.isEmpty())
        detail.tvReferenceButton.performClick()
        // The right password makes tvReference visible with the frame's reference.
        enterPassword("123456")
        settle { detail.tvReference.visibility == View.VISIBLE }
        assertTrue(detail.tvReference.text.contains(activity.outFrameList[0].reference!!))
    }

    /** Framing method: the catalogue list, its parts panel, and its mats drawn around the picture. */
    @Test
    fun framingMethodShowsItsPartsAndDrawsItsMats() {
        val activity = studio()
        val methods = page(activity, 2) as FramingMethodFragment
        activity.viewBinding.navAll.tabFraming.performClick()
        settle { methodsOf(methods).size > 1 }
        // Picks the first method whose name contains "mat".
        val method = methodsOf(methods).first { it.name!!.contains("mat") }
        tap(methods.binding.recyclerView, methodsOf(methods).indexOf(method))
        settle { activity.framingFragment?.isResumed == true && photoSet.framingMethodResult.mountVariables.isNotEmpty() }
        val part = activity.framingFragment!!.binding as FragmentFramingPartBinding
        // The parts panel is titled with the method's name.
        assertEquals(method.name, part.tvFramingPartName.text.toString())
        val mat = photoSet.framingMethodResult.mountVariables[0]
        // The first mat's defaultColor, which already has its #, appears in the drawing.
        assertTrue(colours(drawing(activity)).contains(android.graphics.Color.parseColor(mat.defaultColor)))
    }

    /** Mat boards: a tap on a mount opens the boards; the chosen board is drawn; its detail needs the password. */
    @Test
    fun matBoardChosenForAMountIsDrawnAndItsSupplierShownBehindThePassword() {
        val activity = studio()
        openFirstMount(activity)
        val boards = activity.matBoardFragment!!
        val board = boards.matBoards[1]
        // Tapping the board at position 1 puts it on the first mount: the board's id, its picture
        // url and its colour in the drawing.
        tap((boards.binding as MatBoardBinding).recyclerView, 1)
        val mount = photoSet.framingMethodResult.mountVariables[0]
        assertEquals(board.id, mount.matBoardResult.id)
        assertEquals(board.imgUrlWithHead, mount.defaultUrl)
        assertTrue(colours(drawing(activity)).contains(android.graphics.Color.parseColor(board.htmlColorCode)))
        // its heart tapped twice: liked, then no longer
        tap((boards.binding as MatBoardBinding).recyclerView, 1, R.id.iv_heart)
        // After the first heart tap, the likes hold exactly that board.
        assertEquals(listOf(board.id), photoSet.framingMethodResult.matBoardLikes.map { it.id })
        tap((boards.binding as MatBoardBinding).recyclerView, 1, R.id.iv_heart)
        assertTrue(photoSet.framingMethodResult.matBoardLikes.isEmpty())
        val heart = (boards.binding as MatBoardBinding).recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_heart)
        // An unliked heart carries the tag "0".
        assertEquals("0", heart.tag)
        // A further tap on the same row opens the board detail, held in artWorkFragment.
        tap((boards.binding as MatBoardBinding).recyclerView, 1)
        settle { activity.artWorkFragment?.isResumed == true }
        val detail = activity.artWorkFragment!!.binding as MatBoardDetailBinding
        assertTrue(detail.nameText.text.contains(board.colorName!!))
        // The password reveals the detail text with the board's supplier reference.
        detail.revealButton.performClick()
        enterPassword("123456")
        settle { detail.detailText.visibility == View.VISIBLE }
        assertTrue(detail.detailText.text.contains(board.supplierRef!!))
    }

    @Test
    fun wrongPasswordKeepsTheReferencesHidden() {
        val activity = studio()
        val detail = openMouldingDetail(activity)
        detail.tvReferenceButton.performClick()
        // A wrong password leaves tvReference GONE and shows the toast message.
        enterPassword("654321")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, detail.tvReference.visibility)
    }

    /** Frame colour panel: the moulding's finishes come from the catalogue and the chosen one is drawn. */
    @Test
    fun frameFinishFromTheCatalogueIsDrawnOnTheMoulding() {
        val activity = studio()
        val detail = openMouldingDetail(activity)
        detail.tvColorButton.performClick()
        // The colour button opens a ColorFragment, and more than one texture shows that it has
        // loaded.
        settle { activity.supportFragmentManager.fragments.any { it is ColorFragment && it.textures.size > 1 } }
        val colour = activity.supportFragmentManager.fragments.first { it is ColorFragment } as ColorFragment
        val texture = colour.textures[1] as TextureResult
        tap((colour.binding as ColorFragmentBinding).textureRecycler, 1)
        // The chosen texture's url becomes mMarieGrain on the held frame.
        assertEquals(texture.textureUrlWithHead, photoSet.frameResultList[0].mMarieGrain)
        // The wait ends once any drawn path's paint has a shader, which is how the texture shows
        // up in the recording.
        settle { drawing(activity).let { c -> (0 until c.pathPaintHistoryCount).any { c.getDrawnPathPaint(it).shader != null } } }
    }

    /** Plain colour instead of a board: the colour typed for the mount is what the picture shows. */
    @Test
    fun plainColourPickedForAMountIsDrawn() {
        val activity = studio()
        openFirstMount(activity)
        // More than two tags shows that the tag panel has loaded before its colour button is used.
        settle { activity.matBoardTagFragment!!.flexTags.size > 2 }
        (activity.matBoardTagFragment!!.binding as EditTextBinding).tvColor.performClick()
        // The colour picker opens in fl_picture.
        settle { activity.supportFragmentManager.findFragmentById(R.id.fl_picture)?.isResumed == true }
        val picker = activity.supportFragmentManager.findFragmentById(R.id.fl_picture) as ColorMatBoardFragment
        (picker.binding as ColorInputBinding).hexInput.setText("A1B2C3")
        (picker.binding as ColorInputBinding).confirmButton.performClick()
        // The hex is typed without # and stored with it; the drawing holds it as the opaque colour
        // 0xFFA1B2C3.
        assertEquals("#A1B2C3", photoSet.framingMethodResult.mountVariables[0].defaultColor)
        assertTrue(colours(drawing(activity)).contains(0xFFA1B2C3.toInt()))
    }

    /** Moulding detail: the width chosen on the ruler is the width the moulding is drawn with. */
    @Test
    fun mouldingWidthChosenOnTheRulerIsDrawn() {
        val activity = studio()
        val detail = openMouldingDetail(activity)
        val before = band(drawing(activity))
        drag(detail.rulerOne, 16f)  // 2.0 cm -> 1.0 cm
        // The width is kept in hundredths of a centimetre, so 1.0 cm is stored as "100.0".
        assertEquals("100.0", photoSet.frameResultList[0].changeMouldingWidth)
        // The changed width shows tvWidthChanged.
        assertEquals(View.VISIBLE, detail.tvWidthChanged.visibility)
        // Halving the width should about halve the band; the bound of 0.6 of the earlier band
        // leaves slack.
        assertTrue(band(drawing(activity)) < before * 0.6f)
    }

    @Test
    fun rulerWidthPastTheMaximumSnapsBackAndIsDrawnAtTheMaximum() {
        val activity = studio()
        val detail = openMouldingDetail(activity)
        val before = band(drawing(activity))
        drag(detail.rulerOne, -16f)  // 2.0 cm, the seed's maximum -> 4.0 cm
        // The stored 200, read as 2.0, shows the width stayed at the maximum.
        assertEquals(2f, photoSet.frameResultList[0].changeMouldingWidth!!.toFloat() / 100f, 0.001f)
        assertEquals(View.GONE, detail.tvWidthChanged.visibility)
        // The drawn band matches the earlier one within half a pixel.
        assertEquals(before, band(drawing(activity)), 0.5f)
    }

    /** Split margins of a variable-width frame: the checked side takes the width of the second ruler. */
    @Test
    fun splitMarginsGiveTheCheckedSideItsOwnWidth() {
        val activity = studio()
        // Opens the detail of a frame with variableArea 2.
        val detail = openMouldingDetail(activity) { it.variableArea == 2 }
        detail.tvEditButton.performClick()
        detail.ivSplitMargin.performClick()
        assertEquals(View.VISIBLE, detail.layoutSplitMargin.visibility)
        // Three side boxes are clicked and then toggleButton, before the second ruler sets the
        // width.
        detail.ckLeft.performClick(); detail.ckRight.performClick(); detail.ckBottom.performClick()
        detail.toggleButton.performClick()
        drag(detail.rulerTwo, -48f)  // 3.0 cm -> 6.0 cm
        // The top label starts with 6, while the left label shows "-".
        assertTrue(detail.tvTop.text.startsWith("6"))
        assertEquals("-", detail.tvLeft.text.toString())
        val c = drawing(activity)
        // The top band must be twice the left band within 0.05: for a left band of 30 px, a top
        // band from 58.5 to 61.5 px passes.
        assertEquals(2f, topBand(c) / band(c), 0.05f)
    }

    /** Mat tags: a tag type opens its tags; the tag chosen filters the boards through the backend. */
    @Test
    fun matTagChosenFiltersTheBoards() {
        val activity = studio()
        openFirstMount(activity)
        val tags = activity.matBoardTagFragment!!
        settle { tags.flexTags.size > 2 }
        val all = activity.matBoardFragment!!.matBoards.size
        // Chooses tag type "Colour family" and tag "White".
        chooseTag(tags, "Colour family", "White")
        // The backend filter leaves at least one board and fewer than all of them.
        settle { activity.matBoardFragment!!.matBoards.size in 1 until all }
        assertTrue(activity.matBoardFragment!!.matBoards.all { b -> b.tagMats.any { it.tagId == 11 } })
    }

    @Test
    fun twoMatTagsNarrowTogether() {
        val activity = studio()
        openFirstMount(activity)
        val tags = activity.matBoardTagFragment!!
        settle { tags.flexTags.size > 2 }
        chooseTag(tags, "Colour family", "Cream")
        // The first tag cuts the boards to 4 and the second cuts them to 2, so the tags combine
        // instead of replacing each other.
        settle { activity.matBoardFragment!!.matBoards.size == 4 }
        chooseTag(tags, "Finish", "Linen")
        settle { activity.matBoardFragment!!.matBoards.size == 2 }
        assertEquals(setOf("Ivory linen", "Sand linen"), activity.matBoardFragment!!.matBoards.map { it.colorName }.toSet())
    }

    /** Price options: "with tax" shows the taxed total, "without tax" the total before tax. */
    @Test
    fun taxChoiceShowsTheTotalWithOrWithoutTax() {
        // Frame 112, priced for the 38 x 52 artwork.
        val activity = pricedStudio(112)
        val label = activity.viewBinding.navAll.tvSelectPrice
        priceOption(activity, R.id.ll_tax_include)
        // With tax the label reads 72.00 with the tax-included unit, and without tax 60.00 with
        // the other unit; 72.00 is 60.00 times 1.2.
        settle { label.text.toString() == "72.00 " + activity.getString(R.string.unit_price) }
        priceOption(activity, R.id.ll_tax_exclude)
        settle { label.text.toString() == "60.00 " + activity.getString(R.string.unit_price2) }
    }

    /** The breakdown shows the frame's price the label totals, blocks and tax as chosen (frame 108 has two price blocks). */
    @Test
    fun priceBreakdownShowsTheHeldPricesFigures() {
        val activity = pricedStudio(108)
        val label = activity.viewBinding.navAll.tvSelectPrice
        priceOption(activity, R.id.ll_tax_include)
        settle { label.text.endsWith(activity.getString(R.string.unit_price)) }
        // The figure before the first space is the taxed total.
        val taxed = label.text.split(" ")[0]
        val (frame, material) = breakdown(activity)
        // The frame row must start with the same figure as the label.
        assertTrue(frame.startsWith("$taxed "))
        // The material price is 0.00, followed by the suffix for the chosen tax option.
        assertEquals("0.00 " + activity.getString(R.string.text_taxinclude), material)
        priceOption(activity, R.id.ll_tax_exclude)
        settle { label.text.endsWith(activity.getString(R.string.unit_price2)) }
        val untaxed = label.text.split(" ")[0]
        // The figure without tax must differ, which shows the option changed the total.
        assertNotEquals(taxed, untaxed)
        val (frame2, material2) = breakdown(activity)
        assertTrue(frame2.startsWith("$untaxed "))
        assertEquals("0.00 " + activity.getString(R.string.text_taxexclude), material2)
    }

    /** Units: the control reading "in" switches the sizes and the drawn picture to inches, "cm" back. */
    @Test
    fun unitControlsSwitchTheSizesAndPicture() {
        val activity = studio()
        val edit = (page(activity, 0) as ArtWorkFragment).binding as EditBinding
        // The inch control reads "in" and the centimetre control reads "cm".
        assertEquals("in", edit.tvInch.text.toString())
        assertEquals("cm", edit.tvCm.text.toString())
        // After switching to inches, the inch height input is visible.
        edit.tvInch.performClick()
        assertEquals(View.VISIBLE, edit.clInchHeight.visibility)
        edit.etInH.setText("20")
        edit.etInH.onEditorAction(EditorInfo.IME_ACTION_DONE)
        edit.etInW.setText("16")
        edit.etInW.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The height label reads "20 in".
        assertEquals("20 in", edit.tvHeight.text.toString())
        val drawn = BitmapFactory.decodeFile(photoSet.path)
        // The picture's ratio follows width over height, 16 / 20, that is 0.8.
        assertEquals(16f / 20f, drawn.width.toFloat() / drawn.height, 0.02f)
        edit.tvCm.performClick()
        assertEquals(View.VISIBLE, edit.clCmInput.visibility)
        // Back in centimetres, the centimetre input shows and the inch height hides.
        assertEquals(View.GONE, edit.clInchHeight.visibility)
    }

    /** Framing parts: a part's link opens its web page; a material part opens its choices, and the one picked is kept. */
    @Test
    fun framingPartsOpenTheirWebPageAndMaterialChoices() {
        val activity = singleMatStudio()
        val parts = (activity.framingFragment!!.binding as FragmentFramingPartBinding).recyclerviewMountMolding
        val glazing = photoSet.framingMethodResult.mountMaterialTypeFormulasVos.indexOfFirst { it.typeName == "Glazing" }
        ClickThrottle.lastClickTime = 0L
        // The glazing row's lin_attach opens FrameInfoActivity with a url ending in the material
        // page for id 301.
        tap(parts, glazing, R.id.lin_attach)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(FrameInfoActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("bundle_url")!!.endsWith("/_page/material?id=301"))
        // A tap on the row itself opens the choices dialog titled "Glazing".
        tap(parts, glazing)
        settle { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 2 }
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("Glazing", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        // Row 2 is picked, and its material name becomes the glazing part's name.
        tap(choices, 2)
        assertEquals("Anti-reflective glass", photoSet.framingMethodResult.mountMaterialTypeFormulasVos[glazing].materialName)
    }

    /** Framing styles: "without tax" labels each glazing's pre-tax sum tax excluded, "with tax" its taxed sum tax included. */
    @Test
    fun framingStyleChoicesLabelTheirPriceWithOrWithoutTax() {
        val activity = singleMatStudio()
        // Prices are read under each tax option in turn.
        priceOption(activity, R.id.ll_tax_exclude)
        val untaxed = glazingPrices(activity)
        priceOption(activity, R.id.ll_tax_include)
        val taxed = glazingPrices(activity)
        // Every label ends with the tax-excluded or tax-included text, matching the option chosen.
        assertTrue(untaxed.all { it.endsWith(" " + activity.getString(R.string.tax_excluded)) })
        assertTrue(taxed.all { it.endsWith(" " + activity.getString(R.string.include_tax)) })
        // The first row's figure differs between the two options.
        assertNotEquals(untaxed[0].substringBefore(" "), taxed[0].substringBefore(" "))
    }

    /** Mat tags: a search that finds tags shows them; one that finds none leaves the tag list empty. */
    @Test
    fun matTagSearchWithoutHitsEmptiesTheTagList() {
        val activity = studio()
        openFirstMount(activity)
        val tags = activity.matBoardTagFragment!!
        val search = (tags.binding as EditTextBinding).searchEdit
        // Waits for the initial tag list before searching.
        settle { tags.flexTags.size > 2 }
        search.setText("Linen")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "Linen" leaves two tag types, and the second is "Finish".
        settle { tags.flexTags.size == 2 }
        assertEquals("Finish", tags.flexTags[1].matTagTypeName)
        search.setText("Tartan")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search with no hits empties flexTags.
        settle { tags.flexTags.isEmpty() }
        val list = (tags.binding as EditTextBinding).flexRecycler
        // The list is laid out at 1080 x 2000 px, so any row still bound would count as a child;
        // none may remain.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertEquals(0, list.childCount)
    }

    /** Inches with centimetre mouldings: the same frame picked twice from the zoomed list keeps its converted width. */
    @Test
    fun outerFramePickedTwiceFromTheZoomedListIsConvertedOnce() {
        // Inches are chosen first, so the studio converts the catalogue's centimetre widths.
        val activity = studio()
        ((page(activity, 0) as ArtWorkFragment).binding as EditBinding).tvInch.performClick()
        val frames = frames(activity)
        val list = (frames.binding as FrameSelectBinding).recyclerView
        // A frame is held first, so each pick from the zoomed list replaces it.
        tap(list, 0)
        settle { photoSet.frameResultList.isNotEmpty() }
        // Runs twice; each round records the held width and the drawn band.
        val widths = (1..2).map {
            val before = photoSet.frameResultList[0]
            pinch(list)  // zooms the list open; a tap there picks the frame
            // The pinch opens loveDialog, and its row 0 is then tapped.
            settle { frames.loveDialog?.isShow == true }
            tap(frames.loveDialog!!.findViewById(R.id.rv_type_love), 0)
            // Waits for a new frame object in slot 0, compared by identity, because the same frame
            // is picked each round.
            settle { photoSet.frameResultList[0] !== before }
            photoSet.frameResultList[0].mouldingWidth to band(drawing(activity))
        }
        // Both rounds must give the same width and the same band.
        assertEquals(widths[0], widths[1])
        // 200 divided once by 2.54 gives about 78.74; converting a second time would give about
        // 31.0.
        assertEquals(200f / 2.54f, widths[1].first!!.toFloat(), 0.01f)
    }

    /**
     * Frames 10 and 11 of eleven (as a loaded project holds them): the previous and next buttons title the current
     * slot, and the frame then picked from the list replaces that slot (the number was read as its last digit).
     */
    @Test
    fun framePickedForSlotTenOrElevenReplacesThatSlot() {
        val activity = studio()
        val frames = frames(activity)
        val binding = frames.binding as FrameSelectBinding
        // Eleven frames held, as a loaded project brings them (no shorter path in the studio adds frames).
        (0 until 11).forEach { photoSet.frameResultList.add(activity.outFrameList[it].clone()) }
        photoSet.allowOutFrameChooseMore = true
        // Position 9 is slot #10; nextButton moves to position 10, titled #11.
        photoSet.currentFramePos = 9
        binding.nextButton.performClick()
        assertTrue(binding.titleText.text.endsWith("#11"))
        // Catalogue row 12 is not among the eleven held frames, so where it lands is visible.
        tap(binding.recyclerView, 12)
        settle { photoSet.frameResultList.any { it.id == activity.outFrameList[12].id } }
        // It must replace slot #11 at index 10 and leave slot #1 unchanged.
        assertEquals(activity.outFrameList[12].id, photoSet.frameResultList[10].id)
        assertEquals(activity.outFrameList[0].id, photoSet.frameResultList[0].id)
        // addButton moves the title back to #10, index 9.
        binding.addButton.performClick()
        assertTrue(binding.titleText.text.endsWith("#10"))
        // Row 11 is also not held; it must land at index 9, with the count staying at 11.
        tap(binding.recyclerView, 11)
        settle { photoSet.frameResultList[9].id == activity.outFrameList[11].id }
        assertEquals(11, photoSet.frameResultList.size)
    }
}
