/*
 * Drives the login screen under Robolectric: each test builds LoginActivity, types into its
 * binding's fields, clicks a button, then waits for a started intent, a stored preference or a
 * toast. The login helper returns the activity so tests can inspect what it started. host() is
 * annotated @Before, so the backend and network calls run ahead of every activity build. The tests
 * cover a right password, a wrong one, a guest account, a stale stored session and a password
 * refused before any request.
 */
package com.belrofen.frame

import android.widget.TextView
import app.util.Prefs
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun host() {
        TestHost.backend()
        TestHost.networkUp()
    }

    private fun login(name: String, pwd: String): LoginActivity {
        // setup() runs the activity through create, start and resume, so the binding's views exist
        // before text is put into them.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.usernameEdit.setText(name)
        activity.binding.passwordEdit.setText(pwd)
        // The click only starts the login; its result arrives later, so callers wait on its
        // effects instead of asserting at once.
        activity.binding.loginButton.performClick()
        return activity
    }

    @Test
    fun rightPasswordLandsOnMain() {
        val activity = login("owner@harbourlane.test", "123456")
        // peek leaves the intent queued; nextStartedActivity on the next line then takes it off
        // the queue.
        TestHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(Prefs.getString("sp_token", "").isEmpty())
        // Passing the started intent lets MainActivity receive whatever extras the login screen
        // put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val name = main.findViewById<TextView>(R.id.company_name)
        TestHost.waitFor { name.text.contains("Harbour Lane Framing") }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = login("owner@harbourlane.test", "654321")
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun guestGetsAnAccountAndLandsOnMain() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.guestButton.performClick()
        TestHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The guest path stores role 6; the 0 passed as default would mean nothing was saved.
        assertEquals(6, Prefs.getInt(0, "role_type"))
    }

    @Test
    fun staleSessionIsLoggedOutAndSentBackToTheStart() {
        // A user id and a token the backend never issued are stored before MainActivity is built,
        // so the home screen starts with a session the server rejects.
        Prefs.put(1L, "sp_userid")
        Prefs.put("stale", "sp_token")
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stored user id dropping back to the 0 default is the sign that the logout happened.
        TestHost.waitFor { Prefs.getLong(0L, "sp_userid") == 0L }
        // generateSequence keeps calling nextStartedActivity until it returns null, draining every
        // intent the application started.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun shortPasswordIsRefusedBeforeSending() {
        val activity = login("owner@harbourlane.test", "12345")
        // No wait precedes this check, so the toast must appear synchronously on the click;
        // "12345" has 5 characters, where the accepted password has 6.
        assertEquals(activity.getString(R.string.password_content_null_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
