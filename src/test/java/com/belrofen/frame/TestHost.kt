package com.belrofen.frame

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.belrofen.frame.http.RetrofitManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/**
 * What the host gives the app in tests: the backend replacement on this machine with the app's
 * base-URL setting pointed at it (one server for the test JVM), and a validated network.
 */
object TestHost {
    fun backend(): String {
        System.getProperty(RetrofitManager.BASE_URL_PROPERTY)?.let { return it }
        val url = BackendServer.start(0).baseUrl()
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, url)
        return url
    }

    fun networkUp() {
        val cm = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Takes this test's windows down, so that layout passes an answer still asks for after the test
     * do not run in the next test's start, before its app exists.
     */
    fun closeWindows() {
        val windows = android.view.WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { windows.removeView(windows.getRootView(it), true) }
    }

    /** Runs the main looper until [done] holds (network calls answer on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Like [waitFor], but the clock moves on too, so delayed posts, dialogs and animations run. */
    fun settle(done: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }
}
