/*
 * Runs the framing studio, FrameMainActivity, end to end under Robolectric on a 600 x 1000 dp
 * screen. Each test logs in, builds the studio and picks frames through the frame tab's presenter,
 * then drives popups, dialog fragments and lists by tapping their views. Results are checked three
 * ways: against the backend, queried directly through RetrofitManager.service; against static
 * state in FrameMainActivity.photoSetResult and ImageHelper.lastSavedPath; and against the intents
 * the studio starts. Because those values are static, host() resets them before each test. settle
 * waits while also advancing the main looper's clock.
 */
package com.belrofen.frame

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapter.IterationAdapter
import app.adapter.MainPagerAdapter
import app.frame.ui.FrameSelectFragment
import app.media.ImageHelper
import app.photoset.PhotoSetHelper
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs
import com.belrofen.frame.activities.AttachPhotoViewActivity
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.activities.PdfViewActivity
import com.belrofen.frame.activities.PicViewActivity
import com.belrofen.frame.activities.PrintActivity
import com.belrofen.frame.activities.TableFrameActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.google.gson.Gson
import common.ClickThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import host.PrintHost
import org.robolectric.Shadows.shadowOf
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import java.net.HttpURLConnection
import java.net.URL

/** The studio's price, save-as-project, attachments tab and picture-view jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1000dp")
class ProjectJobsTest {
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
        // A fresh PhotoSetResult, so sizes and frames chosen in an earlier test don't leak into
        // this one.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        // Cleared so the later waits on lastSavedPath detect only a drawing saved during this
        // test.
        ImageHelper.lastSavedPath = null
        BaseActivity.sessionFlag = false
        BaseActivity.verifyTimerRunning = false
        // the host has granted the app its storage permissions
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS
        )
        // Login comes last, so the reset statics and granted permissions are already in place when
        // LoginActivity and MainActivity are built.
        login()
    }

    /** Like TestHost.waitFor, but the clock moves on too, so frames, delayed posts and animations run. */
    private fun settle(seen: () -> Any? = { null }, done: () -> Boolean) {
        // The 15 s limit is wall-clock. Each pass advances the main looper by 100 ms of simulated
        // time, checks done, then sleeps 20 ms of real time so that replies from other threads can
        // be posted.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        // seen is evaluated only on timeout, to put the last observed value into the failure
        // message; the default lambda adds "null".
        throw AssertionError("timed out; " + seen())
    }

    private fun login(name: String = "owner@harbourlane.test", pwd: String = "123456") {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.usernameEdit.setText(name)
        activity.binding.passwordEdit.setText(pwd)
        activity.binding.loginButton.performClick()
        // The wait uses peek so the intent is still queued for the next line, which passes it on
        // to MainActivity.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // the home screen the studio is opened from takes the user's price category and the company's price format
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Waits on both values, since the price tests depend on the category colour and the
        // company's price format; 0 is the default for a format that has not been loaded.
        settle { Prefs.getString("sp_category_color", "").isNotEmpty() && Prefs.getInt(0, "company_priceformat") != 0 }
    }

    /** A tap as a user gives it, later than the app's 300 ms double-tap guard. */
    private fun tap(view: View) {
        // Zeroing lastClickTime defeats the throttle, so two taps in quick succession within a
        // test are not dropped.
        ClickThrottle.lastClickTime = 0L
        // performClick returns false when the view has no click listener, so tapping a view that
        // has none fails here.
        assertTrue(view.performClick())
        // A done condition of true returns after one 100 ms looper pass, which flushes the work
        // the click posted.
        settle { true }
    }

    /** The studio as the home screen opens it, with a 30 x 40 cm artwork typed in. */
    private fun studio(intent: Intent? = null): FrameMainActivity {
        val studio = Robolectric.buildActivity(FrameMainActivity::class.java, intent).setup().get()
        // The frame page sits at pager position 1; chooseFrame needs it, so the wait happens
        // before anything else.
        settle { MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) != null }
        // A studio opened with an intent takes its size from the project in that intent; only a
        // fresh studio gets 30 x 40 cm.
        if (intent == null) {
            FrameMainActivity.photoSetResult.cmWeight = 30f
            FrameMainActivity.photoSetResult.cmHight = 40f
        }
        return studio
    }

    /** Picks a moulding of the backend's catalogue on the frame tab, as a choice or a swipe there does. */
    private fun chooseFrame(studio: FrameMainActivity, id: Long) {
        val page = MainPagerAdapter.findFragmentByPosition(studio.supportFragmentManager, 1) as FrameSelectFragment
        // Calls the presenter directly rather than tapping the catalogue list; the frame lands
        // later in photoSetResult.frameResult.
        page.presenter.getFrameDetailById(id.toString())
        settle { FrameMainActivity.photoSetResult.frameResult.id == id }
    }

    /** The total the backend computes for the current choices and the user's category. */
    private fun serverPrice(): String {
        // Builds the same price request from the current photoSetResult and fetches it
        // synchronously with blockingFirst, so the expected total does not come from the UI under
        // test.
        val count = PriceCalculator.buildPriceCount(FrameMainActivity.photoSetResult)
        val price = RetrofitManager.service.getFramePrice(count).blockingFirst().data!!
        // The total is in cents: "12345" becomes "123.45", the form the label shows.
        return PriceCalculator.formatCentsToMoney(price.totalPriceTaxInclude)
    }

    private fun popup(): Dialog {
        // Showing a dialog is posted, so the wait is on isShowing and not merely on a dialog
        // existing.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun typePassword(pwd: String = "123456") {
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.edit_pwd) != null }
        // Callers tap nothing after this, so entering the text alone is expected to let the dialog
        // go on.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_pwd).setText(pwd)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // An unlaid RecyclerView has no view holders; measuring it at exactly 1080 x 4000 px and
        // laying it out makes it bind the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The adapter's data may arrive after the first layout, so the wait repeats until the
        // holder exists.
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun dialogFragment(studio: FrameMainActivity, tag: String): DialogFragment {
        // Fragment commits and view creation happen asynchronously, so the tag is looked up again
        // until the fragment has a view.
        settle { (studio.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return studio.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The company shows no amounts at first; the price popup switches them on (the tax-included total). */
    private fun showPrices(studio: FrameMainActivity) {
        // The price label opens the popup, and ll_tax_include switches the label from no amount to
        // the tax-included total.
        tap(studio.viewBinding.navAll.tvSelectPrice)
        tap(popup().findViewById(R.id.ll_tax_include))
    }

    @Test
    fun priceLabelShowsTheBackendsPriceForEachFrameChosen() {
        val studio = studio()
        val label = studio.viewBinding.navAll.tvSelectPrice
        chooseFrame(studio, 101)
        // Until prices are switched on, the label reads "0.00"; the seen lambda puts the label's
        // text into any timeout message.
        settle({ label.text }) { label.text.toString() == "0.00" && label.visibility == View.VISIBLE }
        showPrices(studio)
        val oak = serverPrice()
        // Once prices are shown, the label is the backend total plus a space and the unit_price
        // string.
        settle({ label.text }) { label.text.toString() == oak + " " + studio.getString(R.string.unit_price) }
        chooseFrame(studio, 105)
        val gilt = serverPrice()
        // Frames 101 and 105 have different backend prices, so the next check proves the label
        // follows the new frame instead of keeping the old total.
        assertNotEquals(oak, gilt)
        settle({ label.text }) { label.text.startsWith(gilt) }
    }

    @Test
    fun priceCategoryChosenInThePopupRepricesAfterThePassword() {
        val studio = studio()
        val label = studio.viewBinding.navAll.tvSelectPrice
        chooseFrame(studio, 101)
        showPrices(studio)
        val retail = serverPrice()
        settle({ label.text }) { label.text.startsWith(retail) }
        tap(label)
        val categories = popup().findViewById<RecyclerView>(R.id.rv_category)
        // The backend offers three categories; position 1 is the second.
        settle { categories.adapter!!.itemCount == 3 }
        tap(row(categories, 1))
        typePassword()
        // The chosen category is stored only after the password is entered; its id becomes 2.
        settle { Prefs.getLong(0L, "sp_categoryid") == 2L }
        val trade = serverPrice()
        assertNotEquals(retail, trade)
        settle({ label.text }) { label.text.startsWith(trade) }
        assertEquals(2L, FrameMainActivity.photoSetResult.categoryId)
    }

    @Test
    fun anArtworkBeyondTheFramesPriceTableWaitsForAQuote() {
        val studio = studio()
        // 300 x 400 cm is set before the frame is chosen, so the price lookup runs on that size
        // and the label shows the wait-for-quote text instead of an amount.
        FrameMainActivity.photoSetResult.cmWeight = 300f
        FrameMainActivity.photoSetResult.cmHight = 400f
        val label = studio.viewBinding.navAll.tvSelectPrice
        chooseFrame(studio, 102)
        val wait = studio.getString(R.string.attachment_project_wait_quote_label)
        settle({ label.text }) { label.text.toString() == wait }
    }

    @Test
    fun moreInfoBehindThePasswordOpensTheFramesPriceTable() {
        val studio = studio()
        chooseFrame(studio, 102)
        // The more-info rows are built from resultFrames, so the popup is not opened until they
        // exist.
        settle { FrameMainActivity.photoSetResult.priceFinalResult?.resultFrames?.isNotEmpty() == true }
        tap(studio.viewBinding.navAll.btnAction)
        tap(popup().findViewById(R.id.tv_more_info))
        typePassword()
        val more = dialogFragment(studio, "MoreInfoSecondFragment")
        val rows = more.requireView().findViewById<RecyclerView>(R.id.rv_list)
        tap(row(rows, 0).findViewById(R.id.tv_frame_table_view))
        val table = shadowOf(studio).nextStartedActivity
        assertEquals(TableFrameActivity::class.java.name, table.component!!.className)
        // The table screen receives 201 as bundle_datas for frame 102's row; 0 would mean the
        // extra was missing.
        assertEquals(201L, table.getLongExtra("bundle_datas", 0))
    }

    @Test
    fun framingIsSavedAsAProjectForAClientAndComesBackWhenReopened() {
        val studio = studio()
        chooseFrame(studio, 101)
        // A non-null lastSavedPath shows that the framed drawing was written, and the save dialog
        // is not opened before then.
        settle { ImageHelper.lastSavedPath != null }
        tap(studio.viewBinding.navAll.ivDrawingState)
        val save = dialogFragment(studio, "MyConfirmSaveFragment").requireView()
        tap(save.findViewById(R.id.tv_select_client))
        val pick = dialogFragment(studio, "SelectDialogFragment")
        val name = pick.requireView().findViewById<AutoCompleteTextView>(R.id.et_client_name)
        // The client suggestions load asynchronously; entry 1 is picked by calling the list's
        // click listener directly, the way a tap on that suggestion would.
        settle { name.adapter.count > 1 }
        name.onItemClickListener.onItemClick(null, null, 1, 1L)
        val client = name.text.toString()
        tap(pick.requireView().findViewById(R.id.iv_close))
        // The client picked in the selector reaches the save dialog only after the selector
        // closes.
        settle { save.findViewById<TextView>(R.id.tv_client_name).text.toString() == client }
        save.findViewById<EditText>(R.id.et_project_name).setText("Hall mirror")
        save.findViewById<EditText>(R.id.et_iteration_name).setText("First look")
        tap(save.findViewById(R.id.tv_confirm))
        // The save is complete once the backend has given projectCompanyResult an id.
        settle { FrameMainActivity.photoSetResult.projectCompanyResult?.id != null }

        val lead = FrameMainActivity.photoSetResult.projectCompanyResult!!
        // Filtered by the lead project's id, the last argument; single() fails unless exactly one
        // iteration exists.
        val saved = RetrofitManager.service.getAllProject(null, null, null, null, null, lead.id).blockingFirst().data!!.single()
        assertEquals("Hall mirror", saved.name)
        assertEquals(client, saved.clientName)
        assertEquals(101L, saved.priceCountEntity!!.priceFrameEntities[0].frameId)
        // The saved canvas image must be downloadable from its URL, answering 200.
        val canvas = URL(saved.canvasImage).openConnection() as HttpURLConnection
        assertEquals(200, canvas.responseCode)

        // reopened from the project groups, the studio shows the same frame and size again
        lead.companyProject = saved
        // Builds the intent the project group list sends: the project is turned into a
        // PhotoSetResult, serialized to JSON with Gson and put under bundle_project_datas.
        val reopen = Intent().putExtra("bundle_project_datas", Gson().toJson(PhotoSetHelper.buildPhotoSetResult(lead)))
        // Reset first, so the values checked below can only have come from the intent.
        FrameMainActivity.photoSetResult = PhotoSetResult()
        studio(reopen)
        val back = FrameMainActivity.photoSetResult
        assertEquals(101L, back.frameResultList.single().id)
        assertEquals(30f, back.cmWeight)
        assertEquals("Hall mirror", back.projectResult!!.name)
    }

    /** The save dialog of the studio with frame [frame] drawn. */
    private fun saveDialog(studio: FrameMainActivity, frame: Long): View {
        chooseFrame(studio, frame)
        settle { ImageHelper.lastSavedPath != null }
        tap(studio.viewBinding.navAll.ivDrawingState)
        return dialogFragment(studio, "MyConfirmSaveFragment").requireView()
    }

    @Test
    fun aClientAddedWhileSavingIsStoredAndSavedWithTheProject() {
        val studio = studio()
        val save = saveDialog(studio, 103)
        tap(save.findViewById(R.id.tv_add_new_client))
        val add = dialogFragment(studio, "AddNewClientPopupView").requireView()
        val number = add.findViewById<EditText>(R.id.tv_client_id)
        // The add-client form fills in the client number itself, and the wait lasts until it is
        // there.
        settle({ number.text }) { number.text.isNotEmpty() }
        add.findViewById<EditText>(R.id.tv_entity_name).setText("Harbour Hotel")
        tap(add.findViewById(R.id.tv_confirm))
        settle { save.findViewById<TextView>(R.id.tv_client_name).text.toString() == "Harbour Hotel" }
        // Page 1 with a size of 1000 fetches the whole list; single throws if "Harbour Hotel"
        // occurs zero times or more than once.
        val clients = RetrofitManager.service.getClientList(1, 1000).blockingFirst().data!!
        assertEquals(number.text.toString(), clients.single { it.name == "Harbour Hotel" }.clientId)
        save.findViewById<EditText>(R.id.et_project_name).setText("Lobby prints")
        save.findViewById<EditText>(R.id.et_iteration_name).setText("Proposal")
        tap(save.findViewById(R.id.tv_confirm))
        settle { FrameMainActivity.photoSetResult.projectCompanyResult?.id != null }
        assertEquals("Harbour Hotel", FrameMainActivity.photoSetResult.projectCompanyResult!!.clientName)

        // saved again for the same client and name: a new iteration of the same project
        val lead = FrameMainActivity.photoSetResult.projectCompanyResult!!.id
        // Same client and project name as before, with only the iteration name changed, so the
        // save should add to the project found by lead.
        val again = saveDialog(studio, 104)
        again.findViewById<EditText>(R.id.et_iteration_name).setText("Wider frame")
        tap(again.findViewById(R.id.tv_confirm))
        settle { FrameMainActivity.photoSetResult.projectResult?.iterationName == "Wider frame" }
        val iterations = RetrofitManager.service.getAllProject(null, null, null, null, null, lead).blockingFirst().data!!
        // The newest iteration comes first: "Wider frame" before "Proposal", and it carries frame
        // 104.
        assertEquals(listOf("Wider frame", "Proposal"), iterations.map { it.iterationName })
        assertEquals(104L, iterations[0].priceCountEntity!!.priceFrameEntities[0].frameId)
    }

    @Test
    fun savingWithoutAProjectNameIsRefused() {
        val studio = studio()
        chooseFrame(studio, 101)
        settle { ImageHelper.lastSavedPath != null }
        tap(studio.viewBinding.navAll.ivDrawingState)
        val save = dialogFragment(studio, "MyConfirmSaveFragment").requireView()
        save.findViewById<EditText>(R.id.et_iteration_name).setText("First look")
        tap(save.findViewById(R.id.tv_confirm))
        // Checked right after the tap with no wait: the missing name is refused at once and no
        // project is created.
        assertEquals(studio.getString(R.string.frame_save_fail_name), ShadowToast.getTextOfLatestToast())
        assertEquals(null, FrameMainActivity.photoSetResult.projectCompanyResult)
    }

    /** The seed's first project group (two iterations), opened in the studio the way the group list does. */
    private fun studioWithSeedProject(): FrameMainActivity {
        // Takes the group whose id is "1" from the first page of 10.
        val lead = RetrofitManager.service.getAllProjectByFather(1, 10, null, "1", null).blockingFirst().data!!
            .first { it.id == "1" }
        val intent = Intent().putExtra("bundle_project_datas", Gson().toJson(PhotoSetHelper.buildPhotoSetResult(lead)))
        return studio(intent)
    }

    /** A document of the test stored in the S3 stand-in and attached to the seed project's latest iteration. */
    /** A 40 x 30 PNG picture. */
    private fun pngBytes(): ByteArray = java.io.ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A PDF of [pages] blank pages. */
    private fun pdfBytes(pages: Int): ByteArray = java.io.ByteArrayOutputStream().also { out ->
        PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(out) }
    }.toByteArray()

    private fun attach(fileType: Int, key: String, bytes: ByteArray) {
        // TestHost.backend() gives the server's base URL; the bytes are uploaded with an HTTP PUT
        // under frame-uploads/ plus the key.
        val put = URL(TestHost.backend() + "frame-uploads/" + key).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(bytes) }
        assertEquals(200, put.responseCode)
        // The first iteration that getAllProject returns for project "1" receives the file record.
        val iteration = RetrofitManager.service.getAllProject(null, null, null, null, null, "1").blockingFirst().data!!.first()
        val file = QuoteResult()
        // The tests pass 3 with a quote PDF, 1 with a PNG and 6 with a work-order PDF; the print
        // screen receives the same value as bundle_id.
        file.fileType = fileType
        // For example, "frame/Quotes/quote-7.pdf" gives the file name "quote-7.pdf".
        file.fileName = key.substringAfterLast('/')
        file.fileUrl = "frame-uploads/$key"
        iteration.attachFiles.add(file)
        // blockingFirst waits for the server to store the change, and tests call attach before
        // building the studio, so the studio opens with the attachment already there.
        RetrofitManager.service.modifyProjectSelf(iteration).blockingFirst()
    }

    private fun attachmentsTab(studio: FrameMainActivity): RecyclerView {
        tap(studio.viewBinding.navAll.tabAttachment)
        // iterationFragment exists only after the tab is tapped, so the wait is on its view.
        settle { studio.iterationFragment?.view != null }
        val list = studio.iterationFragment!!.requireView().findViewById<RecyclerView>(R.id.iteration_list)
        // The seed project has two iterations, and the list is used only once both rows are there.
        settle { list.adapter!!.itemCount == 2 }
        return list
    }

    @Test
    fun attachmentsTabListsTheIterationsAndOpensAnIterationsPicture() {
        val studio = studioWithSeedProject()
        val list = attachmentsTab(studio)
        val first = row(list, 0)
        // The newest iteration, "Darker frame", is row 0.
        assertEquals("Darker frame", first.findViewById<TextView>(R.id.txt_iteration).text.toString())
        tap(first.findViewById(R.id.image1))
        val view = shadowOf(studio).nextStartedActivity
        assertEquals(AttachPhotoViewActivity::class.java.name, view.component!!.className)
        // The picture viewer receives a bundle_photos string that names iteration 2's canvas
        // image.
        assertTrue(view.getStringExtra("bundle_photos")!!.contains("canvas-2"))
    }

    @Test
    fun tappingAnIterationsNameOpensThatIteration() {
        val studio = studioWithSeedProject()
        val list = attachmentsTab(studio)
        val older = row(list, 1)
        assertEquals("First look", older.findViewById<TextView>(R.id.txt_iteration).text.toString())
        tap(older.findViewById(R.id.cl_iteration))
        settle { FrameMainActivity.photoSetResult.projectResult?.iterationName == "First look" }
    }

    @Test
    fun aQuoteOfTheIterationIsDownloadedAndPrinted() {
        val pdf = pdfBytes(1)
        attach(3, "frame/Quotes/quote-7.pdf", pdf)
        val studio = studioWithSeedProject()
        val list = attachmentsTab(studio)
        tap(row(list, 0).findViewById(R.id.img_doc_click))
        settle { shadowOf(studio).peekNextStartedActivity() != null }
        val started = shadowOf(studio).nextStartedActivity
        assertEquals(started.toString(), PrintActivity::class.java.name, started.component?.className)
        assertEquals(3, started.getIntExtra("bundle_id", 0))
        // Reading the file at the bundle_datas path and comparing it to the upload proves the
        // downloaded file holds exactly those bytes.
        assertTrue(pdf.contentEquals(java.io.File(started.getStringExtra("bundle_datas")!!).readBytes()))
        val print = Robolectric.buildActivity(PrintActivity::class.java, started).setup().get()
        tap(print.findViewById(R.id.detail_text))
        // Each PrintHost job is a pair: first the job title, here the quote string, and second the
        // printed document, which must have one page.
        assertEquals(print.getString(R.string.quote), PrintHost.jobs.last().first)
        assertEquals(1, pdfPages(PrintHost.jobs.last().second))
    }

    @Test
    fun anImageOfTheIterationIsDownloadedAndPrinted() {
        val png = pngBytes()
        attach(1, "frame/Photos/photo-7.png", png)
        val studio = studioWithSeedProject()
        val first = row(attachmentsTab(studio), 0)
        tap(first.findViewById(R.id.image))
        // After the two taps, image and then image4, the print screen starts with bundle_id 1.
        tap(first.findViewById(R.id.image4))
        settle { shadowOf(studio).peekNextStartedActivity() != null }
        val started = shadowOf(studio).nextStartedActivity
        assertEquals(1, started.getIntExtra("bundle_id", 0))
        val print = Robolectric.buildActivity(PrintActivity::class.java, started).setup().get()
        // The job count is taken before the tap, because the image job arrives asynchronously and
        // settle must see the list grow.
        val before = PrintHost.jobs.size
        tap(print.findViewById(R.id.detail_text))
        settle { PrintHost.jobs.size > before }
        assertEquals(print.getString(R.string.nav_print), PrintHost.jobs.last().first)
        assertEquals(1, pdfPages(PrintHost.jobs.last().second))
    }

    @Test
    fun aWorkOrderPdfOfTheIterationOpensInThePdfViewer() {
        val pdf = pdfBytes(2)
        attach(6, "frame/Quotes/order-7.pdf", pdf)
        val studio = studioWithSeedProject()
        val list = attachmentsTab(studio)
        tap(row(list, 0).findViewById(R.id.img_pdf_action))
        val started = shadowOf(studio).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started?.component?.className)
        assertTrue(started.getStringExtra("bundle_photos")!!.endsWith("frame/Quotes/order-7.pdf"))
        // the viewer opens it: its first page of two, the loading popup gone
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java, started).setup().get()
        // The viewer shows "1/2" for the two-page PDF, and the latest dialog, the loading popup,
        // must no longer be showing.
        settle({ viewer.binding.tvPage.text }) { viewer.binding.tvPage.text.toString() == "1/2" && !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun multiSelectTicksAndUnticksAnIterationsPictureAndWorkOrderForSharing() {
        val png = pngBytes()
        attach(1, "frame/Photos/photo-8.png", png)
        val pdf = pdfBytes(1)
        attach(6, "frame/Quotes/order-8.pdf", pdf)
        val studio = studioWithSeedProject()
        val list = attachmentsTab(studio)
        val page = studio.iterationFragment!!.requireView()
        tap(page.findViewById(R.id.previous_item_text))
        val first = row(list, 0)
        val vf = first.findViewById<ImageView>(R.id.img_action)
        val order = first.findViewById<ImageView>(R.id.img_pdf_action_layout)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(vf.visibility, order.visibility))
        // Each selected item, cast to ProjectDoResult, becomes a list of its id, its checkVfPhoto
        // flag and its checkWorkOrder flag.
        val picked = { (list.adapter as IterationAdapter).selectedItems.values.map { it as ProjectDoResult }
            .map { listOf(it.id, it.checkVfPhoto, it.checkWorkOrder) } }
        // createdFromResId shows which mipmap each ImageView was given, ticked or plain.
        val icons = { listOf(vf, order).map { shadowOf(it.drawable).createdFromResId } }
        // Taps the generate button, takes the chooser intent it started, and returns the
        // EXTRA_TEXT of the intent wrapped inside it.
        val shared = {
            tap(page.findViewById(R.id.generate_work_order_image))
            val chooser = shadowOf(studio).nextStartedActivity
            assertNotNull("nothing shared", chooser)
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        }

        // the first tap ticks each: the ticked icon, the flag set, and both files shared
        tap(vf)
        tap(order)
        assertEquals(listOf(R.mipmap.img_selected_toggle, R.mipmap.img_selected_toggle), icons())
        // After both ticks there is one selected item, iteration "2", with both flags true.
        assertEquals(listOf(listOf("2", true, true)), picked())
        val text = shared()
        assertTrue(text, text.contains("canvas-2") && text.contains("order-8.pdf"))

        // the second tap unticks each: the plain icon, the flag cleared, nothing of theirs shared
        tap(vf)
        tap(order)
        assertEquals(listOf(R.mipmap.img_select_toggle, R.mipmap.img_select_toggle), icons())
        // After unticking, the item stays in selectedItems with both flags false.
        assertEquals(listOf(listOf("2", false, false)), picked())
        val none = shared()
        assertFalse(none, none.contains("canvas-2") || none.contains("order-8.pdf"))
    }

    @Test
    fun savingFromAnIterationsPopupBeforeAnyFramedPictureIsWrittenSavesTheProject() {
        // the seed project's latest iteration, saved without an artwork picture of its own
        val iterations = { RetrofitManager.service.getAllProject(null, null, null, null, null, "1").blockingFirst().data!! }
        // The server's copy of the latest iteration loses its artwork picture before the studio
        // opens it.
        RetrofitManager.service.modifyProjectSelf(iterations().first().also { it.artImage = "" }).blockingFirst()
        val studio = studioWithSeedProject()
        // the first drawing after opening is not a change; the next one is, so the iterations'
        // popup offers to save it
        chooseFrame(studio, 105)
        settle { ImageHelper.lastSavedPath != null }
        // Cleared after the first drawing, so the next wait sees only the drawing made for frame
        // 104.
        ImageHelper.lastSavedPath = null
        chooseFrame(studio, 104)
        // drawingNum above 0 marks the second drawing as a change, which makes the iteration popup
        // offer to save.
        settle { FrameMainActivity.photoSetResult.drawingNum > 0 && ImageHelper.lastSavedPath != null }
        val list = attachmentsTab(studio)
        // as before any framed picture is written
        ImageHelper.lastSavedPath = null
        tap(row(list, 1).findViewById(R.id.cl_iteration))
        tap(popup().findViewById(R.id.tv_marking_unprinted))
        val frameOf = { iterations().single { it.id == "2" }.priceCountEntity!!.priceFrameEntities[0].frameId }
        // Polls the backend until iteration "2" holds frame 104, which shows that the choice was
        // saved there.
        settle({ frameOf() }) { frameOf() == 104L }
        // Finally, every dialog the save opened must have closed.
        settle { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    private fun picView(): PicViewActivity {
        val studio = studio()
        chooseFrame(studio, 101)
        settle { ImageHelper.lastSavedPath != null }
        tap(studio.viewBinding.navAll.ivPhotoZoom)
        val started = shadowOf(studio).nextStartedActivity
        assertEquals(PicViewActivity::class.java.name, started.component!!.className)
        val view = Robolectric.buildActivity(PicViewActivity::class.java, started).setup().get()
        // The picture loads after the activity starts, so the viewer is returned only once it has
        // a drawable.
        settle { view.binding.zoomImage.drawable != null }
        return view
    }

    @Test
    fun picViewSharesTheFramedPictureThroughTheShareSheet() {
        val view = picView()
        tap(view.binding.btnShare)
        val share = shadowOf(view).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    /** Taps the entry titled [title] of the options menu the toolbar button opened. */
    private fun menuEntry(view: PicViewActivity, title: Int) {
        tap(view.binding.shareText)
        val popup = shadowOf(ApplicationProvider.getApplicationContext<App>()).latestPopupWindow
        val list = popup.contentView as? android.widget.ListView
            ?: (popup.contentView as android.view.ViewGroup).getChildAt(0) as android.widget.ListView
        val entries = (0 until list.adapter.count).map { (list.adapter.getItem(it) as android.view.MenuItem).title.toString() }
        // Entries are matched by their title text, resolved through the activity's strings.
        val at = entries.indexOf(view.getString(title))
        // performItemClick is given the real row view, its position and its id, as a user's tap on
        // the entry would supply.
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
        settle { true }
    }

    @Test
    fun picViewMenuSavesExportsAndResetsThePicture() {
        val view = picView()
        menuEntry(view, R.string.export)
        // The export toast's text is the path of the written file; a length above 0 means the file
        // is not empty.
        assertTrue(java.io.File(ShadowToast.getTextOfLatestToast()).length() > 0)
        menuEntry(view, R.string.save)
        // Saving inserts an image into MediaStore whose DISPLAY_NAME starts with "VF".
        settle { shadowOf(view.contentResolver).insertStatements.any {
            it.contentValues.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).orEmpty().startsWith("VF") } }
        // A drawable is set first, so reset's clearing of the view can be seen.
        view.binding.imageView.setImageResource(R.drawable.select_green)
        menuEntry(view, R.string.reset)
        assertEquals(null, view.binding.imageView.drawable)
    }
}
