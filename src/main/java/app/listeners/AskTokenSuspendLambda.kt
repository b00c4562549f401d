package app.listeners

import com.belrofen.frame.activities.WorkOrderGenerateActivity
import kotlinx.coroutines.CoroutineScope

// Coroutine body used by WorkOrderGenerateActivity.askToken: requests a fresh S3 token
fun askTokenBlock(activity: WorkOrderGenerateActivity): suspend CoroutineScope.() -> Unit = {
    activity.s3Presenter.getS3Token()
}
