/*
 * Robolectric tests that drive the real screens against the backend replacement from TestHost and
 * log in through the login screen each time. They then check both the screens and the server's
 * state, the latter through direct HTTP calls made with the app's stored token. Tests that change
 * server data, such as the language and the groups, put it back in finally blocks because later
 * tests in the JVM see the same backend. Helpers wait for requested activity starts, advance the
 * main looper's clock, lay out list rows and search dialogs for views.
 */
package com.belrofen.frame

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.util.Prefs
import com.belrofen.frame.activities.AboutActivity
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.activities.MyAccountActivity
import com.belrofen.frame.activities.MyGroupActivity
import com.belrofen.frame.activities.NotificationActivity
import com.belrofen.frame.activities.TermsAndConditionActivity
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyPwdDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The account, notification, about/terms and project-group screens. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @Before
    fun host() {
        // Called before every test; TestHost.backend() also returns the base URL that the backend
        // helper below puts in front of each path.
        TestHost.backend()
        TestHost.networkUp()
    }

    @After
    fun sharedState() {
        // Both flags are static, so without this reset one test's session state would carry into
        // the next test in the same JVM.
        BaseActivity.sessionFlag = false
        BaseActivity.verifyTimerRunning = false
    }

    private fun logIn(name: String, pwd: String) {
        // setup() takes the activity through create, start and resume, so its binding and views
        // exist before the fields are filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.usernameEdit.setText(name)
        login.binding.passwordEdit.setText(pwd)
        login.binding.loginButton.performClick()
        // A login counts as done once the app asks to start MainActivity; this waits until that
        // request appears.
        started(MainActivity::class.java)
    }

    /** The next start of [screen] the app asked the host for; other starts (the permission prompt) are passed over. */
    private fun started(screen: Class<*>): Intent {
        val app = ApplicationProvider.getApplicationContext<App>()
        var found: Intent? = null
        TestHost.waitFor {
            // The sequence stops at the first null, and firstOrNull stops at the first match.
            // Starts of other screens read before the match are consumed and dropped, while later
            // starts stay queued for the next call.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            found != null
        }
        return found!!
    }

    /** Waits like [TestHost.waitFor], letting the main looper's clock run (the refresh layout animates). */
    private fun settle(done: () -> Boolean) = TestHost.waitFor {
        // Each poll moves the looper clock 300 ms ahead so posted and delayed callbacks run.
        // Without that, the refresh layout would never get back to RefreshState.None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    /** A click the app's 300 ms click guard lets through. */
    private fun tap(view: View) {
        // Sleeping 310 ms real time puts each click just past the 300 ms guard window counted from
        // the previous click.
        Thread.sleep(310)
        view.performClick()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Measuring with 0, 0 (unspecified) and laying out in a 1000 by 20000 box makes the list
        // bind rows down to the wanted position. A position that still gets no holder fails at !!.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : View> shownPopup(type: Class<T>): T? {
        // Only the latest dialog counts, and only while it is showing; a dismissed one gives null.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return find(dialog.window!!.decorView, type)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        // A depth-first search that checks a parent before its children and returns the first view
        // of the wanted type.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** One call to the backend replacement, as the app's session ([Prefs] "sp_token"). */
    private fun backend(method: String, path: String, json: String? = null, token: String = Prefs.getString("sp_token", "")): JsonObject {
        val c = URL(TestHost.backend() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // The reply body is parsed as one JSON object; the tests read its code and data fields.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    private fun groupNames(): List<String> =
        backend("GET", "frame/companyProjectLeads/app?projectCompanyId=1").getAsJsonArray("data").map { it.asJsonObject.get("name").asString }

    private fun groupId(name: String): String =
        backend("GET", "frame/companyProjectLeads/app?projectCompanyId=1").getAsJsonArray("data")
            .first { it.asJsonObject.get("name").asString == name }.asJsonObject.get("id").asString

    private fun addGroup(name: String) =
        backend("POST", "frame/companyProjectLeads", "{\"name\":\"$name\",\"companyId\":\"1\",\"clientName\":\"Paul Martin\"}")

    // ---------------------------------------------------------------- my account

    @Test
    fun unreadNoticesShowTheDot() {
        logIn("owner@harbourlane.test", "123456")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // The dot shows only once the unread count has come back from the server, hence the wait.
        TestHost.waitFor { account.binding.noticeDot.visibility == View.VISIBLE }
    }

    @Test
    fun switchingLanguageRestartsTheAppInIt() {
        logIn("owner@harbourlane.test", "123456")
        val token = Prefs.getString("sp_token", "")
        try {
            // the owner's company offers Français, English, Español; the home and account screens then read in it
            for ((position, id, about) in listOf(Triple(0, 4, "À propos de Harbour Lane Framing"), Triple(2, 5, "Acerca de Harbour Lane Framing"))) {
                val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
                assertEquals(listOf("Français", "English", "Español"), (0..2).map { row(account.binding.languageList, it).findViewById<TextView>(R.id.tv_language).text })
                row(account.binding.languageList, position).performClick()
                // The pick is written to Prefs "sp_language" before the restart request is looked
                // for.
                TestHost.waitFor { Prefs.getInt(0, "sp_language") == id }
                val restart = started(MainActivity::class.java)
                // The new home screen is built from the intent the app requested, so any extras of
                // the restart take part.
                val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
                TestHost.waitFor { main.findViewById<TextView>(R.id.company_name).text.toString() == about }
                val again = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
                assertEquals(about, again.binding.aboutText.text.toString())
                assertEquals(if (id == 4) "Version\t1.0" else "Versión\t1.0", again.binding.versionText.text.toString())
                // The same update call without parameters returns the stored user, whose languages
                // field must now equal the picked id.
                assertEquals(id, backend("PUT", "frame/api/users/updateYourself", token = token).getAsJsonObject("data").get("languages").asInt)
            }
        } finally {
            // the owner's language back to English for the tests that follow in this JVM
            backend("PUT", "frame/api/users/updateYourself?languages=3", token = token)
        }
    }

    @Test
    fun logOutEndsTheSessionAndTheStartShowsLogin() {
        logIn("owner@harbourlane.test", "123456")
        val token = Prefs.getString("sp_token", "")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // tap rather than performClick, so that the click guard lets this click through.
        tap(account.binding.accountText)
        val restart = started(MainActivity::class.java)
        // After logout the stored user id reads back as the 0 fallback. The old token then gets
        // code 401, so the session also ended on the server.
        assertEquals(0L, Prefs.getLong(0L, "sp_userid"))
        assertEquals(401, backend("GET", "frame/notices/isRead", token = token).get("code").asInt)
        // A home screen started with no session must hand over to the login screen.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        started(LoginActivity::class.java)
    }

    @Test
    fun accountOpensNotificationsAndAboutAndShowsTheVersion() {
        logIn("owner@harbourlane.test", "123456")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // The version label and 1.0 are separated by a tab.
        assertEquals("${account.getString(R.string.version)}\t1.0", account.binding.versionText.text.toString())
        account.binding.entryLayout.performClick()
        // Each started() call consumes the start it matched, so the about screen that follows is
        // looked for among later starts only.
        started(NotificationActivity::class.java)
        account.binding.aboutText.performClick()
        started(AboutActivity::class.java)
    }

    // ---------------------------------------------------------------- notifications

    @Test
    fun noticesListPagesRefreshesAndATapMarksOneRead() {
        logIn("staff@harbourlane.test", "234567")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The first page holds 30 notices.
        settle { screen.notices.size == 30 }
        assertEquals("New moulding range", screen.notices[0].title)
        refresh.autoLoadMore()
        // Loading more adds the next page, which holds one notice here, giving 31. State None
        // means the footer animation has finished.
        settle { screen.notices.size == 31 && refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // Refresh reloads only the first page, back to 30; pageIndex reads 2 once that page has
        // arrived.
        settle { screen.notices.size == 30 && screen.pageIndex == 2 }
        // The unread count before the tap, so the test can check that it drops by exactly one.
        val unread = backend("GET", "frame/notices/isRead").getAsJsonObject("data").get("noticeRead").asInt
        val dot = { s: NotificationActivity -> row(s.findViewById(R.id.recycler_view), 0).findViewById<View>(R.id.tv_point).visibility }
        assertEquals(View.VISIBLE, dot(screen))
        // The tap marks row 0 read on screen at once (state 2, dot hidden). The server's count may
        // follow later, hence the wait.
        row(screen.findViewById(R.id.recycler_view), 0).performClick()
        assertEquals(2, screen.notices[0].state)
        assertEquals(View.INVISIBLE, dot(screen))
        TestHost.waitFor { backend("GET", "frame/notices/isRead").getAsJsonObject("data").get("noticeRead").asInt == unread - 1 }
        // reopened, the notice stays read
        val again = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // A fresh screen loads from the server, so the hidden dot shows that the read state was
        // stored there.
        settle { again.notices.size == 30 }
        assertEquals(View.INVISIBLE, dot(again))
    }

    // ---------------------------------------------------------------- about and terms

    @Test
    fun aboutShowsTheCompanysPage() {
        logIn("owner@harbourlane.test", "123456")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val web = about.findViewById<WebView>(R.id.web_view)
        TestHost.waitFor { shadowOf(web).lastLoadedUrl != null }
        // The company's about page is requested with its company id, 1.
        assertEquals(TestHost.backend() + "_page/about?cid=1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aboutFromTheLoginScreenShowsTheFixedPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.about_text).performClick()
        val intent = started(AboutActivity::class.java)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        // Without a login, the screen loads its fixed page instead of a company page.
        assertEquals("https://frames.example", shadowOf(about.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun termsShowTheCompanysTerms() {
        logIn("owner@harbourlane.test", "123456")
        val terms = Robolectric.buildActivity(TermsAndConditionActivity::class.java).setup().get()
        TestHost.waitFor { shadowOf(terms.viewBinding.webView).lastLoadedUrl != null }
        assertEquals(TestHost.backend() + "_page/terms?cid=1", shadowOf(terms.viewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun agentsSeeTheirParentCompanysAboutAndTerms() {
        // The agent belongs to another company, yet both pages carry cid=1, the parent company's
        // id.
        logIn("agent@northside.test", "345678")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val web = about.findViewById<WebView>(R.id.web_view)
        TestHost.waitFor { shadowOf(web).lastLoadedUrl != null }
        assertEquals(TestHost.backend() + "_page/about?cid=1", shadowOf(web).lastLoadedUrl)
        val terms = Robolectric.buildActivity(TermsAndConditionActivity::class.java).setup().get()
        TestHost.waitFor { shadowOf(terms.viewBinding.webView).lastLoadedUrl != null }
        assertEquals(TestHost.backend() + "_page/terms?cid=1", shadowOf(terms.viewBinding.webView).lastLoadedUrl)
    }

    // ---------------------------------------------------------------- project groups

    @Test
    fun groupsOpenBehindThePassword() {
        logIn("owner@harbourlane.test", "123456")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // Opening the groups asks for the password first in a MyPwdDialog.
        tap(account.binding.optionLayout)
        val dialog = shownPopup(MyPwdDialog::class.java)!!
        // Typing the right password is enough; no button is pressed. The groups screen then starts
        // and the dialog no longer reports itself shown.
        dialog.findViewById<EditText>(R.id.edit_pwd).setText("123456")
        started(MyGroupActivity::class.java)
        assertFalse(dialog.isShow)
    }

    @Test
    fun groupsListPagesByEightAndRefreshes() {
        logIn("owner@harbourlane.test", "123456")
        // Seven more groups ensure there is more than one page of eight.
        val added = (1..7).map { "Shop window set $it" }
        added.forEach { addGroup(it) }
        try {
            val total = groupNames().size // 9, or more when other tests saved projects
            val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
            // The first page holds eight groups.
            settle { groups.projectList.size == 8 && groups.binding.refreshLayout.state == RefreshState.None }
            groups.binding.refreshLayout.autoLoadMore()
            // The second page brings the list to 16, or to the total when fewer exist.
            settle { groups.projectList.size == minOf(total, 16) && groups.binding.refreshLayout.state == RefreshState.None }
            // The list keeps the server's order.
            assertEquals(groupNames().take(16), groups.projectList.map { it.name })
            groups.binding.refreshLayout.autoRefresh()
            // Refresh drops the list back to a single page of eight.
            settle { groups.projectList.size == 8 && groups.pageIndex == 2 }
        } finally {
            // The added groups are removed by id even when a check fails, so reruns and later
            // tests see the same groups.
            added.forEach { backend("DELETE", "frame/companyProjectLeads/" + groupId(it)) }
        }
    }

    @Test
    fun groupIsRenamedAndDeleted() {
        logIn("owner@harbourlane.test", "123456")
        addGroup("Hallway prints")
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        settle { groups.projectList.isNotEmpty() }
        val position = groups.projectList.indexOfFirst { it.name == "Hallway prints" }
        val list = groups.binding.recyclerView
        // row() lays the list out again before every lookup, so each click works on a holder that
        // reflects the previous click's change to the row.
        row(list, position).findViewById<View>(R.id.tv_rename).performClick()
        row(list, position).findViewById<EditText>(R.id.et_name).setText("Hallway prints, oak")
        row(list, position).findViewById<View>(R.id.bt_save).performClick()
        // Both the server and the on-screen list must show the new name.
        settle { groupNames().contains("Hallway prints, oak") && groups.projectList[position].name == "Hallway prints, oak" }
        val count = groups.projectList.size
        row(list, position).findViewById<View>(R.id.tv_delete).performClick()
        // Deleting asks for confirmation inside the row, and tv_yes confirms it.
        row(list, position).findViewById<View>(R.id.tv_yes).performClick()
        // The list loses exactly one group.
        settle { groups.projectList.size == count - 1 }
        assertFalse(groupNames().contains("Hallway prints, oak"))
    }

    @Test
    fun longPressReopensTheGroupInTheStudio() {
        logIn("owner@harbourlane.test", "123456")
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        settle { groups.projectList.isNotEmpty() }
        // A group from the backend's seed data.
        val position = groups.projectList.indexOfFirst { it.name == "Dupont living room" }
        // A long press on the row starts FrameMainActivity with the project passed as JSON text in
        // the bundle_project_datas extra, and closes the groups screen.
        row(groups.binding.recyclerView, position).findViewById<View>(R.id.cl_all).performLongClick()
        val studio = started(FrameMainActivity::class.java)
        assertTrue(studio.getStringExtra("bundle_project_datas")!!.contains("Dupont living room"))
        assertTrue(groups.isFinishing)
    }
}
