package app.listeners

import app.util.ToastHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Saves the work order into the project after submit: PdfShareRunnable(12) writes the PDF and sets outputFile
 * 500 ms after the tap; then the S3 token is asked for, and setS3Token uploads the file, whose
 * listener (UploadListener2) adds it to the project through modifyProjectSelf.
 */
class WorkOrderGenerateJob(private val activity: WorkOrderGenerateActivity) {

    fun start(): Job {
        activity.outputFile = null
        return GlobalScope.launch(Dispatchers.Main) {
            var waited = 0L
            while (activity.outputFile == null && waited < MAX_WAIT_MS && !activity.isFinishing) {
                delay(STEP_MS)
                waited += STEP_MS
            }
            val file = activity.outputFile
            if (file != null && file.exists()) {
                activity.showLoading2()
                activity.s3Presenter.getS3Token()
            } else if (!activity.isFinishing) {
                ToastHolder.getInstance().show(activity.getString(R.string.data_error))
            }
        }
    }

    private companion object {
        const val STEP_MS = 100L
        const val MAX_WAIT_MS = 5000L
    }
}
