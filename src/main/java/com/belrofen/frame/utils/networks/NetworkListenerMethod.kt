package com.belrofen.frame.utils.networks

import java.lang.reflect.Method

/** One @NetworkMonitor handler: the object, its method and the network types it wants. */
class NetworkListenerMethod(val target: Any, val method: Method, val types: Array<NetworkType>?)
