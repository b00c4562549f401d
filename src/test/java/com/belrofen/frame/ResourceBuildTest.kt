/*
 * Checks the app's resources under Robolectric. It verifies that the auto-complete view opens its
 * list on a single touch, that resource numbers written into the code still resolve to the
 * expected names and values, and that each layout file in the module's source tree inflates with
 * the app theme.
 */
package com.belrofen.frame

import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.belrofen.frame.widget.views.MyAutoTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourceBuildTest {

    @Test
    fun autoTextViewInActivityOpensItsListOnTouch() {
        // The activity is built but not created, so the theme can be set before any view is made.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val view = MyAutoTextView(activity)
        view.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("Oak", "Pine")))
        activity.setContentView(view)
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent, straight to onTouchEvent, so the popup has to open on the
        // touch-down alone.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Idling lets any work the touch posted run before the popup state is checked.
        shadowOf(activity.mainLooper).idle()
        assertTrue(view.isPopupShowing)
    }

    @Test
    fun rawResourceNumbersOfTheCodeKeepTheirNames() {
        // Numbers written into the code stay correct only while the resource table keeps giving
        // them the same entries, so both the entry names and the values are pinned.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // 2131821226 and 2131034820 are numbers the code uses (text, white)
        assertEquals("text", context.resources.getResourceEntryName(2131821226))
        assertEquals("Text", context.getString(2131821226))
        assertEquals(Color.WHITE, context.getColor(2131034820))
        assertEquals("AppTheme", context.resources.getResourceEntryName(R.style.AppTheme))
    }

    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory, which must be the module root; if the
        // folder is missing, list() returns null and the !! throws.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        for (name in names) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            try {
                // Each layout is inflated into a fresh parent so the layout parameters of its root
                // view apply.
                inflater.inflate(id, FrameLayout(activity), true)
            } catch (e: Exception) {
                // Wraps any failure with the name of the layout that broke.
                throw AssertionError("layout $name", e)
            }
        }
        // Guards against a listing that holds too few files passing without inflating anything
        // real.
        assertTrue(names.size > 100)
    }
}
