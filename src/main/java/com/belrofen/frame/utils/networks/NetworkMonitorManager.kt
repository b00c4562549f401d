/*
 * Turns connectivity events into NetworkType values and fans them out to registered listener
 * methods on the main thread. ConnectivityCallback and NetworkBroadcastReceiver both go through
 * dispatchNetworkType. That method walks the listeners map and calls, by reflection, each method
 * whose types include the current value. The manager is a lazily built, process-wide singleton
 * reached through getInstance. The application field should be assigned before events arrive, or
 * PhotoSetHelper.getNetworkType is given a null context.
 */
package com.belrofen.frame.utils.networks

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.photoset.PhotoSetHelper

class NetworkMonitorManager {

    var connectivityCallback = ConnectivityCallback()
    /**
     * Listener methods grouped under an arbitrary key object. Each entry carries a target, a
     * reflected method and the set of types it wants.
     */
    val listeners: HashMap<Any, ArrayList<NetworkListenerMethod>> = HashMap()
    private val mainHandler = Handler(Looper.getMainLooper())
    var application: Application? = null
    init {
        NetworkBroadcastReceiver()
    }



    inner class NetworkBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> dispatchNetworkType(
                    PhotoSetHelper.getNetworkType(application?.applicationContext),
                )
            }
        }
    }

    private fun dispatchNetworkType(
        networkType: NetworkType
    ) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listenerArray = iterator.next().value
            for (listener in listenerArray) {
                // A null types set never matches, since `true == null` is false.
                if (true == listener.types?.contains(networkType)) {
                    // One post per matching listener, so every listener method runs on the main
                    // looper whatever thread the event arrived on.
                    mainHandler.post { listener.method.invoke(listener.target, networkType) }
                }
            }
        }
    }
    companion object {
        @get:JvmName("lazyInstance")
        @Volatile
        private var instance: NetworkMonitorManager? = null
        get() {
            // Double-checked locking. The volatile field lets the unlocked check skip
            // synchronization once the manager exists, and the locked check keeps two threads from
            // each building one.
            if (field == null) {
                synchronized(this) {
                    if (field == null) {
                        field = NetworkMonitorManager()
                    }
                }
            }
            return field
        }

        fun getInstance(): NetworkMonitorManager {
            // The getter never returns null, so this `!!` cannot throw.
            return instance!!
        }
    }


    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * 网络可用的回调
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            dispatchNetworkType(
                PhotoSetHelper.getNetworkType(application?.applicationContext)
                )

        }

        /**
         * 网络丢失的回调
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            // A lost network is reported as NONE without checking whether another network is still
            // up.
            dispatchNetworkType(
                NetworkType.NONE,
            )
        }
    }
}
