/*
 * Runs the home screen, the other-operations screen and the push receiver under Robolectric
 * against the TestHost backend, logging in through the real login screen where a session is
 * needed. Robolectric does not run the screens the app starts. Instead, started() drains the
 * recorded start requests until one for the wanted class turns up, and the tests follow navigation
 * by inspecting those intents or by building the next screen from them. Some tests call the
 * backend directly over HttpURLConnection to read or change what it keeps for a user. Static flags
 * of the click guard and BaseActivity are reset after each test, and one test restores backend
 * data in a finally block.
 */
package com.belrofen.frame

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util.Prefs
import com.belrofen.frame.activities.AboutActivity
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.activities.MyAccountActivity
import com.belrofen.frame.activities.OtherOperationActivity
import com.belrofen.frame.activities.PrepareQuoteActivity
import com.belrofen.frame.activities.WorkOrderPrepareActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyConfirmPopupView
import com.belrofen.frame.dialog.MyPwdDialog
import com.belrofen.frame.service.MyReceiver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.ClickThrottle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The home screen, the other-operations screen and the push receiver. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
    }

    /**
     * These flags are static, so they outlive the test instance in the same JVM. Without this
     * reset, a forbidden broadcast or a verified staff session would change how the next test's
     * screens behave.
     */
    @After
    fun sharedState() {
        ClickThrottle.setForbidden(false)
        BaseActivity.sessionFlag = false
        BaseActivity.verifyTimerRunning = false
    }

    /**
     * Returns the MainActivity start request that follows the login click.
     */
    private fun logIn(name: String, pwd: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText(name)
        login.binding.passwordEdit.setText(pwd)
        login.binding.loginButton.performClick()
        return started(MainActivity::class.java)
    }

    /** The next start of [screen] the app asked the host for; other starts (the permission prompt) are passed over. */
    private fun started(screen: Class<*>): Intent {
        val app = ApplicationProvider.getApplicationContext<App>()
        var found: Intent? = null
        TestHost.waitFor {
            // Drains started intents in order until one names the wanted class. Those before it
            // are dropped for good, while those after it stay queued for the next call.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found!!
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A click the app's 300 ms click guard lets through. */
    private fun tap(view: View) {
        // Sleeping 310 ms, just past the 300 ms guard, keeps two taps in a row from being
        // swallowed.
        Thread.sleep(310)
        view.performClick()
    }

    private fun <T : View> shownPopup(type: Class<T>): T? {
        // Looks only at the latest dialog, and only while it is showing, then searches its window
        // for the first view of the type.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return find(dialog.window!!.decorView, type)
    }

    /**
     * Depth-first: the view itself is returned when it matches, before any of its children is
     * searched.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** What the backend keeps for a user, as its login answers. */
    private fun backendUser(name: String, pwd: String): JsonObject {
        // Logs in again with a form POST and returns the data object of the JSON answer. The tests
        // read registrationId and categoryId from that object.
        val form = "userName=" + URLEncoder.encode(name, "UTF-8") + "&pwd=" + pwd
        val c = URL(TestHost.backend() + "frame/api/loginApp").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    @Test
    fun homeShowsTheCompanysNameAndLogo() {
        logIn("owner@harbourlane.test", "123456")
        val main = main()
        val name = main.findViewById<TextView>(R.id.company_name)
        val logo = main.findViewById<ImageView>(R.id.company_logo)
        // The name and the logo both arrive from the backend after the screen starts, so the wait
        // covers both.
        TestHost.waitFor { name.text.contains("Harbour Lane Framing") && logo.drawable != null }
        assertEquals("Harbour Lane Framing", Prefs.getString("sp_companyid_name", ""))
    }

    @Test
    fun newerVersionOnTheBackendShowsTheUpdatePopup() {
        logIn("owner@harbourlane.test", "123456")
        val app = ApplicationProvider.getApplicationContext<App>()
        // The installed version is set to 0.0.9, below the backend's 0.1.0, so home must show the
        // update popup and save the backend's version under version_new.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.0.9"
        main()
        TestHost.waitFor { shownPopup(MyConfirmPopupView::class.java) != null }
        assertEquals("0.1.0", Prefs.getString("version_new", ""))
        // OK asks Play services for the store; the host has none, so the app says to wait
        tap(shownPopup(MyConfirmPopupView::class.java)!!.findViewById(R.id.tv_dialog_ok))
        assertEquals(app.getString(R.string.quick_play_download_other_version_wait_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBackendKeepsThePushTokenTheAppGot() {
        TestHost.waitFor { Prefs.getString("", "").isNotEmpty() }
        val token = Prefs.getString("", "")
        logIn("owner@harbourlane.test", "123456")
        main()
        // The registrationId the backend keeps must equal the push token the app had saved before
        // logging in.
        assertEquals(token, backendUser("owner@harbourlane.test", "123456").get("registrationId").asString)
    }

    @Test
    fun versionsAreComparedPartByPart() {
        logIn("owner@harbourlane.test", "123456")
        val app = ApplicationProvider.getApplicationContext<App>()
        // "0.1" is the backend's 0.1.0 (as text it would sort before it); 1.0 is newer
        for (installed in listOf("0.1", "1.0")) {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
            main()
            // Waits for the backend's version to be saved, then idles the main looper, so a popup
            // that is only posted would be showing before its absence is checked.
            TestHost.waitFor { Prefs.getString("version_new", "").isNotEmpty() }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The installed version is the failure message, so a failure names which of the two
            // versions wrongly showed the popup.
            assertNull(installed, shownPopup(MyConfirmPopupView::class.java))
            Prefs.put("", "version_new")
        }
    }

    @Test
    fun withoutACategoryTheFirstIsChosenAndSent() {
        logIn("staff@harbourlane.test", "234567")
        // The token is kept for the finally block, which puts the staff user's category back on
        // the backend.
        val token = Prefs.getString("sp_token", "")
        // Stores category 0 so that home has to choose the first category itself and send it to
        // the backend.
        Prefs.putLong(0L, "sp_categoryid")
        try {
            main()
            // The chosen category is read back through ClickThrottle and must be 1. Its colour is
            // saved locally too, and the backend is then polled until it also keeps 1.
            TestHost.waitFor { ClickThrottle.getCategoryId() != 0L }
            assertEquals(1L, ClickThrottle.getCategoryId())
            assertEquals("#2E7D32", Prefs.getString("sp_category_color", ""))
            TestHost.waitFor { backendUser("staff@harbourlane.test", "234567").get("categoryId").asLong == 1L }
        } finally {
            // the staff's own category (Trade) back for the tests that follow in this JVM
            val c = URL(TestHost.backend() + "frame/api/users/updateYourself?categoryId=2").openConnection() as HttpURLConnection
            c.requestMethod = "PUT"
            c.setRequestProperty("token", token)
            assertEquals(200, c.responseCode)
        }
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        logIn("owner@harbourlane.test", "123456")
        val main = main()
        // The permission is asked for after the screen starts, so the test waits for a request
        // before checking it names POST_NOTIFICATIONS.
        TestHost.waitFor { shadowOf(main).lastRequestedPermission != null }
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun tabsOpenTheirScreens() {
        logIn("owner@harbourlane.test", "123456")
        val main = main()
        // Each view is clicked and its screen's start is consumed before the next click, so every
        // start is matched to its own click.
        mapOf(R.id.first_tab to OtherOperationActivity::class.java, R.id.second_tab to MyAccountActivity::class.java,
            R.id.third_tab to FrameMainActivity::class.java, R.id.company_name to AboutActivity::class.java).forEach { (tab, screen) ->
            main.findViewById<View>(tab).performClick()
            started(screen)
        }
    }

    @Test
    fun forcedLogoutReturnsToTheStart() {
        val token = logIn("owner@harbourlane.test", "123456").let { Prefs.getString("sp_token", "") }
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after the server ends the session.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.waitFor { main.get().findViewById<TextView>(R.id.company_name).text.isNotEmpty() }
        // the server ends the session (as when the account is used elsewhere)
        val c = URL(TestHost.backend() + "frame/api/loginOut").openConnection() as HttpURLConnection
        c.requestMethod = "DELETE"
        c.setRequestProperty("token", token)
        assertEquals(200, c.responseCode)
        // After the server-side logout, a pause and resume leads the screen to restart
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK set and the stored user id reset to 0.
        main.pause().resume()
        val restart = started(MainActivity::class.java)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(0L, Prefs.getLong(0L, "sp_userid"))
        // Home, built from that restart intent with no session, must go on to start the login
        // screen.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        started(LoginActivity::class.java)
    }

    @Test
    fun otherOperationsOpenTheStandAloneScreens() {
        logIn("owner@harbourlane.test", "123456")
        val other = Robolectric.buildActivity(OtherOperationActivity::class.java).setup().get()
        // Each item is clicked through tap, so the click guard does not drop clicks that follow
        // one another closely.
        mapOf(R.id.item3 to GenerateStickActivity::class.java, R.id.item4 to PrepareQuoteActivity::class.java,
            R.id.item5 to WorkOrderPrepareActivity::class.java).forEach { (item, screen) ->
            tap(other.findViewById(item))
            started(screen)
        }
        // item1 finishes the screen instead of opening another.
        other.findViewById<View>(R.id.item1).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun passwordItemChecksThePasswordWithTheBackend() {
        logIn("staff@harbourlane.test", "234567")
        val other = Robolectric.buildActivity(OtherOperationActivity::class.java).setup().get()
        // The password dialog checks each entry as the text is set, with no confirm button
        // pressed.
        other.findViewById<View>(R.id.item2).performClick()
        val dialog = shownPopup(MyPwdDialog::class.java)!!
        val pin = dialog.findViewById<EditText>(R.id.edit_pwd)
        pin.setText("111111")
        // A wrong PIN gives the toast and must leave sessionFlag false; the right one closes the
        // dialog.
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        assertFalse(BaseActivity.sessionFlag)
        pin.setText("234567")
        TestHost.waitFor { !dialog.isShow }
        // staff verify once per 15 minutes: the session is marked verified and the timer runs
        assertTrue(BaseActivity.sessionFlag)
    }

    @Test
    fun openBroadcastStartsHomeWithTheNotice() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val open = Intent("com.belrofen.frame.action_open")
            .putExtra("extra_type", 2L).putExtra("extra_notice_id", 3L)
            .putExtra("extra_title", "Price update").putExtra("extra_content", "Walnut box prices change on 1 July.")
        // no screen of the app is open (the stack is static: earlier tests' screens are still in it)
        App.activityStack!!.clear()
        // The receiver is called directly with the broadcast intent, as the system would deliver
        // it.
        MyReceiver().onReceive(app, open)
        val home = started(MainActivity::class.java)
        assertEquals(3L, home.getLongExtra("extra_notice_id", 0))
        assertEquals("Price update", home.getStringExtra("extra_title"))
        // The launcher category marks the home start as an app launch, and the notice's id and
        // title are passed on as extras.
        assertTrue(home.hasCategory(Intent.CATEGORY_LAUNCHER))
    }

    @Test
    fun forbiddenBroadcastStopsPricesAndOpensNothing() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The guard starts enabled; a broadcast with extra_type 403 must turn it off.
        assertTrue(ClickThrottle.isEnabled())
        MyReceiver().onReceive(app, Intent("com.belrofen.frame.action_open").putExtra("extra_type", 403L))
        assertFalse(ClickThrottle.isEnabled())
        // Every start request still queued is drained, and none may name a component: the
        // forbidden broadcast opens no screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component != null })
    }
}
