/*
 * Runs the presenter's S3 token request on Dispatchers.IO, off the main thread.
 */
package app.frame.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Description:请求s3Token
suspend fun AttachQuoteFragment.askToken() = withContext(Dispatchers.IO) {
    mS3Presenter.getS3Token()
}
