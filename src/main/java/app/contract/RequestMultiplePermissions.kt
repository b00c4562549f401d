/*
 * Requests several runtime permissions. getSynchronousResult answers without launching when all of
 * them are already held; otherwise createIntent builds the request Intent and parseResult turns
 * the returned extras into name-to-granted flags.
 */
package app.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import app.contract.ActivityResultContract.SynchronousResult
import java.io.Serializable

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request gets an empty map at once, so nothing is launched.
        if (input.isNullOrEmpty()) {
            return SynchronousResult(emptyMap<String, Boolean>() as Serializable)
        }
        val permissionsMap = LinkedHashMap<String, Boolean>()
        var allGranted = true
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                permissionsMap[permission] = true
            } else {
                allGranted = false
                // One missing permission is enough to need the launch, so the scan stops at the
                // first one not granted.
                break
            }
        }
        // Null tells the caller to launch the request Intent instead.
        return if (allGranted) {
            SynchronousResult(permissionsMap)
        } else {
            null
        }
    }

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        val intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        return intent
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A non-OK result or a missing extra yields an empty map, not entries marked false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val results: List<Boolean> = grantResults.map {
            PackageManager.PERMISSION_GRANTED == it
        }
        // Pairs names with flags by position, and zip stops at the shorter array. For example, [A,
        // B] with [GRANTED] gives {A=true}.
        val result = permissions.filterNotNull().zip(results).toMap()
        return result
    }
}
