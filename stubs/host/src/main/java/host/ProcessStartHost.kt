// Stands in for the part of Android's process start that Robolectric leaves out: the manifest's content providers.
package host

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's process start: Android starts each content provider of the app's manifest (highest
 * initOrder first) before the application's onCreate, which is how the manifest's
 * FirebaseInitProvider sets Firebase up; Robolectric starts a provider only when it is first asked
 * for. Robolectric's own Instrumentation shadow otherwise. Registered for every run in
 * robolectric.properties.
 */
@Implements(Instrumentation::class)
class ProcessStartHost : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        app.onCreate()
    }
}
