package com.belrofen.frame.utils.networks

/** Kind of the active network, as NetworkMonitorManager reports it. */
enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR
}
