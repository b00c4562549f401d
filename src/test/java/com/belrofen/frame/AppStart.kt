package com.belrofen.frame

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belrofen.frame.activities.LoginActivity
import com.belrofen.frame.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the app as Android would (App, then the manifest's launcher activity) against the
 * backend replacement, and prints what the screen shows. Run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("backend: " + TestHost.backend())
        TestHost.networkUp()
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // the screens the launcher activity opened, in order (the notification permission request too)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val next = started.first { it.component?.className == LoginActivity::class.java.name }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(next)).setup().visible().get()
        println("screen: " + login.javaClass.simpleName)
        texts(login.window.decorView).forEach { println("  " + it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty()) ->
            listOf(if (view.text.isNotEmpty()) view.text.toString() else "[" + view.hint + "]")
        else -> emptyList()
    }
}
