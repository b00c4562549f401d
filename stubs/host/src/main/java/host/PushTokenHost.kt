// Stands in for the push service's token call (Firebase Messaging's request to Play services, GmsRpc.getToken).
package host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * The host's push service: Firebase Messaging asks Play services for this app's registration token,
 * and no Play services run here. This one hands out a new token for each request; Firebase
 * Messaging keeps it in its own store and gives it to the app as the real service's. Registered
 * for every run in robolectric.properties.
 */
@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
class PushTokenHost {
    @Implementation
    protected fun getToken(): Task<String> = Tasks.forResult(UUID.randomUUID().toString())
}
