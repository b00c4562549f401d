/*
 * Chooses a platform delegate by Android API level, which is read once by reflection; a reflection
 * failure or a non-positive level becomes null.
 */
package platform.compat

import base.BasePlatform
import delegate.FallbackDelegate
import delegate.PlatformDelegate
import modern.ModernDelegate

open class AndroidPlatform : BasePlatform() {
    final override fun createDelegate(): PlatformDelegate {
        val sdkInt = SdkVersion.sdkInt
        // A null level counts as new: API 33 gives FallbackDelegate, while 34 or no level gives
        // ModernDelegate.
        return if (sdkInt == null || sdkInt >= 34) {
            ModernDelegate()
        } else {
            FallbackDelegate()
        }
    }

    object SdkVersion {
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            val sdkInt = sdkIntField.get(null) as? Int
            sdkInt.takeIf { it != null && it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
