/*
 * Posts notifications whose tap is sent back as a broadcast to this receiver, and handles that
 * broadcast by starting MainActivity or calling ClickThrottle.setForbidden. sendNormalNotification
 * packs the notice id, order id, title, content and type under the extra_* keys into an explicit
 * intent for this class, wraps it in a PendingIntent and posts it. onReceive reads the same keys
 * back. Both methods read the top of App.activityStack, which must be non-null before either of
 * them runs.
 */
package com.belrofen.frame.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.util.DebugLog
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.activities.MainActivity
import common.ClickThrottle

class MyReceiver : BroadcastReceiver() {





    /**
     * Only the "com.belrofen.frame.action_open" broadcast that carries extras is handled; anything
     * else is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        DebugLog.log("onReceive:action:bei点击了")
        val bundle: Bundle? = intent?.extras
        val action = intent?.action
        DebugLog.log("onReceive:action")

        if (action != null && bundle != null && action == "com.belrofen.frame.action_open") {
            DebugLog.log("onReceive:action${":yes"}")
            val title: String? = bundle.getString("extra_title")
            val content: String? = bundle.getString("extra_content")
            // getLong returns 0 for a missing key, so a broadcast without extra_type takes no
            // branch below.
            val type = bundle.getLong("extra_type")
            val noticeId = bundle.getLong("extra_notice_id")
            val orderId = bundle.getLong("extra_order_id")
            // Type 403 only calls ClickThrottle.setForbidden(true). Any other positive type may
            // open the app, and zero or negative types, for example -5, do nothing.
            if (type.toInt() != 403) {
                if (type > 0) {
                    var activity: Activity? = null
                    // The `!!` throws if App.activityStack is null. An empty stack leaves activity
                    // null.
                    if (!App.activityStack!!.isEmpty()) {
                        activity = App.activityStack!!.peek()
                    }
                    // MainActivity is started only when no activity is on the stack. If one is
                    // present, the broadcast ends here.
                    if (activity == null) {
                        val intent1 = Intent(context, MainActivity::class.java)
                        bundle.putLong("extra_type", type)
                        bundle.putLong("extra_notice_id", noticeId)
                        bundle.putString("extra_title", title)
                        bundle.putString("extra_content", content)
                        bundle.putLong("extra_order_id", orderId)
                        // The received bundle is forwarded whole, so MainActivity gets the same
                        // five keys the notification carried.
                        intent1.putExtras(bundle)
                        intent1.addCategory(Intent.CATEGORY_LAUNCHER)
                        // NEW_TASK is required because the receiver's context is not an Activity.
                        // Together with the launcher category, RESET_TASK_IF_NEEDED brings the
                        // task up the way a launcher tap would.
                        intent1.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        context!!.startActivity(intent1)
                    }
                }
            } else {
                if (type.toInt() == 403) {
                    ClickThrottle.setForbidden(true)
                }
            }
        }
    }


    /**
     * Posts a notification whose tap sends "com.belrofen.frame.action_open" back to this receiver
     * with the same extras.
     */
    fun sendNormalNotification(
        context: Context?, noticeId: Long, orderId: Long, title: String?,
        content: String?, type: Long
    ) {
        var activity: Activity? = null
        // This reads the same App.activityStack as onReceive. The top activity is used only as the
        // context for the intent.
        if (!App.activityStack!!.isEmpty()) {
            activity = App.activityStack!!.peek()
        }
        // Without an open activity the receiver intent is built from the given context
        val intent = Intent(activity ?: context, MyReceiver::class.java)
        intent.action = "com.belrofen.frame.action_open"
        intent.putExtra("extra_type", type)
        intent.putExtra("extra_notice_id", noticeId)
        intent.putExtra("extra_title", title)
        intent.putExtra("extra_content", content)
        intent.putExtra("extra_order_id", orderId)
        val requestCode = 0
        // Extras do not count when PendingIntents are matched, and the request code is always 0.
        // So FLAG_CANCEL_CURRENT cancels the PendingIntent created by any earlier call here.
        // FLAG_IMMUTABLE keeps the extras from being changed by whoever sends it.
        val flags =
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val contentIntent: PendingIntent =
            PendingIntent.getBroadcast(context, requestCode, intent, flags)

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must stay equal to the one given to NotificationChannel below.
        val notificationBuilder =
            NotificationCompat.Builder(context!!, "fcm_default_channel")

        notificationBuilder.setSmallIcon(R.drawable.logo)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(content)
        // Auto-cancel removes the notification from the shade once it is tapped.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(contentIntent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = context.getString(R.string.app_name)
        val notificationChannel = NotificationChannel(
            "fcm_default_channel",
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        // The channel is created on every call. For an id that already exists, Android keeps the
        // channel's current importance and only updates its name.
        notificationManager.createNotificationChannel(notificationChannel)
        // The notification id is noticeId cut to its low 32 bits. Posting again with the same id
        // replaces the earlier notification, and 4294967301 lands on the same id as 5.
        notificationManager.notify(noticeId.toInt(), notificationBuilder.build())
    }
}
