/*
 * Calls getS3Token on the presenter held in s3PresenterLazy's value.
 */
package app.listeners

import com.belrofen.frame.activities.ResultPlusActivity

suspend fun AskTokenCoroutine(activity: ResultPlusActivity) {
    activity.s3PresenterLazy.value.getS3Token()
}
