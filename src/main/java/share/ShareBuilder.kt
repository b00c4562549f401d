/*
 * Builds one ACTION_SEND intent from the params and starts it through a chooser titled with title.
 * The params are plain mutable fields, so they must be filled in before share() is called.
 */
package share

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands one file to the system share sheet. The activity gets the result under requestCode.
 */
class ShareBuilder(private val params: ShareBuilderParams) {

    class ShareBuilderParams(val activity: Activity) {
        var mimeType: String? = null
        var uri: Uri? = null
        var fileName: String? = null
        var title: String? = null
        var requestCode: Int = 0
    }

    fun share() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = params.mimeType
        intent.putExtra(Intent.EXTRA_STREAM, params.uri)
        // The subject uses the file name first and the title second. When both are null, no
        // subject extra is added.
        val subject = params.fileName ?: params.title
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // This flag lets the app picked in the chooser read the content URI passed as
        // EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        params.activity.startActivityForResult(Intent.createChooser(intent, params.title), params.requestCode)
    }
}
