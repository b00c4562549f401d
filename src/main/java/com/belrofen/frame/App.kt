/*
 * The Application class publishes itself through app and keeps activityStack up to date from
 * lifecycle callbacks; the ActivityStackUtils helpers finish activities in that stack. On create
 * it connects network monitoring, hands itself to FramePriceUtils to set debug logging, and
 * requests a messaging token when Prefs returns an empty string. The companion's init sets the
 * default refresh header and footer once, when the companion is first loaded.
 */
package com.belrofen.frame

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs
import com.google.firebase.messaging.FirebaseMessaging
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.utils.networks.NetworkMonitorManager
import com.belrofen.frame.widget.views.MyClassicsFooter
import com.belrofen.frame.widget.views.MyClassicsHeader
import java.util.Stack

class App : Application() {

    companion object {
        var app: Application? = null
        /**
         * An activity is added when it is created and removed when it is destroyed, so peek()
         * returns the newest activity that is still alive.
         */
        var activityStack: Stack<Activity>? = Stack()
        private val activityTracker = ActivityTracker()

        /** The logged-in user's id, 0 when nobody is logged in. */
        val userId: Long
            get() = Prefs.getLong(0, "sp_userid")

        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MyClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> MyClassicsFooter(context) }
        }
    }

    private class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack?.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activityStack!!.size > 0) {
                activityStack!!.remove(activity)
            }
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    object ActivityStackUtils {

        fun hasOpenInstance(activity: BaseActivity): Boolean {
            // Activities match by runtime class, so the given activity counts when it is in the
            // stack. The result is false whenever the given activity is finishing.
            return activityStack!!.any { it::class.java == activity::class.java && !activity.isFinishing }
        }

        fun finishOtherActivities(activity: Activity?) {
            if (activity != null) {
                val iterator = activityStack!!.iterator()
                while (iterator.hasNext()) {
                    val nextActivity = iterator.next()
                    // Activities of the given class stay, as do activities already finishing,
                    // which onActivityDestroyed removes later. Removing through the iterator
                    // avoids a ConcurrentModificationException.
                    if (nextActivity::class.java != activity::class.java && !nextActivity.isFinishing) {
                        nextActivity.finish()
                        iterator.remove()
                    }
                }
            }
        }

        /** Finishes every activity above the newest instance of the given activity's class. */
        fun backToActivity(activity: Activity) {
            val stack = activityStack ?: return
            // With the stack [Main, List, Detail] and a List activity, Detail is finished and List
            // stays on top. If no activity of that class exists, every activity is popped and
            // finished.
            while (stack.isNotEmpty() && stack.peek()::class.java != activity::class.java) {
                stack.pop().finish()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        // If the connectivity service is not a ConnectivityManager, no callback is registered.
        NetworkMonitorManager.getInstance().apply {
            this.application = this@App
            val connectivityManager =
                this@App.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.registerDefaultNetworkCallback(connectivityCallback)
        }
        FramePriceUtils.apply {
            application = this@App
            // requireApplication depends on the application assigned just above, so these two
            // steps must stay in this order.
            DebugLog.enabled =
                PriceCalculator.isDebuggable(PriceCalculator.requireApplication())
        }
        try {
            if (TextUtils.isEmpty( Prefs.getString("", ""))) {
                FirebaseMessaging.getInstance().apply {
                    // token is a Task whose listener runs later and only on success, so a failed
                    // fetch stores nothing.
                    token
                        .addOnSuccessListener { nm ->
                            // Kept under the empty key, where MainActivity and the login read it.
                            Prefs.put(nm, "")
                        }
                }


            } else {

                DebugLog.log("initFcm:else" +  Prefs.getString("", "").length+ "shu" + Prefs.getString("", ""))
            }
        } catch (e: Exception) {
            // A failure here is only logged, so lifecycle tracking below is still registered.
            DebugLog.error("App:" + e.message)
        }

        registerActivityLifecycleCallbacks(activityTracker)
    }
}
