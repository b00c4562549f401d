package com.belrofen.frame.utils.networks

/** Marks an activity method taking one NetworkType that is called when the network changes to one of monitorFilter. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NetworkMonitor(val monitorFilter: Array<NetworkType>)
