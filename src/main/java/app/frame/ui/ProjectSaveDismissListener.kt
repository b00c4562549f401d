/*
 * When the attach popup closes, its current state picks the action. State 1 builds a fresh
 * ProjectDoResult on the fragment from the photo set's project, company, price count, liked frames
 * and mat boards, may compress the last saved image, then saves at once or first asks for an
 * upload token. State 2 selects a project with the state given to the constructor.
 * updateProjectDoResult, pendingFile and uploadType stay on the fragment for the later save step.
 */
package app.frame.ui

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.dialog.CustomAttachPopup
import com.belrofen.frame.mvp.result.ProjectDoResult
import app.util.FramePriceUtils
import app.util.DebugLog
import common.StringUtils
import app.media.ImageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.lxj.xpopup.interfaces.SimpleCallback
import java.util.stream.Collectors

class ProjectSaveDismissListener(
    val popup: CustomAttachPopup,
    val fragment: AttachQuoteFragment,
    val state: Int
) : SimpleCallback() {
    override fun onShow(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {
        // This reads popup.getCurrentState(), not the constructor's state, which only branch 2
        // uses.
        when (popup.getCurrentState()) {
            1 -> {
                // Id and parentId come from these two results, so if either is missing nothing is
                // built and no loading is shown.
                if (fragment.photoSet.projectResult == null) return
                if (fragment.photoSet.projectCompanyResult == null) return
                val priceCount = FramePriceUtils.PriceCalculator.buildPriceCount(
                    fragment.photoSet
                )
                fragment.updateProjectDoResult = ProjectDoResult()
                // Likes are the joined keys of loveOutFrameList, set only when frame results also
                // exist.
                if (fragment.photoSet.frameResultList.isNotEmpty() && fragment.photoSet.loveOutFrameList.isNotEmpty()) {
                    fragment.updateProjectDoResult.likes =
                        FramePriceUtils.PriceCalculator.joinListValues(
                            fragment.photoSet.loveOutFrameList.keys.stream()
                                .collect(Collectors.toList())
                        )
                }
                fragment.updateProjectDoResult.id = fragment.photoSet.projectResult?.id
                fragment.updateProjectDoResult.name =
                    fragment.photoSet.projectResult?.name
                fragment.updateProjectDoResult.pickdate =
                    fragment.photoSet.projectResult?.pickdate
                fragment.updateProjectDoResult.prepareder =
                    fragment.photoSet.projectResult?.prepareder
                fragment.updateProjectDoResult.userId =
                    fragment.photoSet.projectResult?.userId
                fragment.updateProjectDoResult.remark =
                    fragment.photoSet.projectResult?.remark
                fragment.updateProjectDoResult.showCalendar =
                    fragment.photoSet.projectResult?.showCalendar
                fragment.updateProjectDoResult.userName =
                    fragment.photoSet.projectResult?.userName
                fragment.updateProjectDoResult.showCalendar =
                    fragment.photoSet.projectResult?.showCalendar
                fragment.updateProjectDoResult.parentId =
                    fragment.photoSet.projectCompanyResult?.id
                fragment.updateProjectDoResult.priceCountEntity =
                    priceCount
                // Set only with a framing method id, at least one mat board and at least one like;
                // a null like id is written as 0, so ids 12, null, 7 give 12,0,7.
                if (!(fragment.photoSet.framingMethodResult.id == null || StringUtils.matBoardCount(
                        fragment.photoSet
                    ) <= 0 || fragment.photoSet.framingMethodResult.matBoardLikes.size <= 0)
                ) {
                    fragment.updateProjectDoResult.matboardLikes =
                        fragment.photoSet.framingMethodResult.matBoardLikes.joinToString(",") {
                            if (it.id == null) "0" else it.id.toString()
                        }
                }
                fragment.showCommonLoading()
                // A user picture keeps the project's existing artImage; a default picture leaves
                // it unset here.
                if (!fragment.photoSet.isDefPic) {
                    fragment.updateProjectDoResult.artImage =
                        fragment.photoSet.projectResult?.artImage
                }
                if (!TextUtils.isEmpty(ImageHelper.lastSavedPath)) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(ImageHelper.lastSavedPath, options)
                    // Ratios come from a bounds-only decode against 200 pixels: a 1000 by 600
                    // image gives 5 and 3, so 3 is used.
                    var scale = options.outWidth / 200f
                    val scaleHeight = options.outHeight / 200f
                    // sample by the smaller of the two ratios
                    if (!(scale < scaleHeight)) scale = scaleHeight
                    // A failed bounds decode gives non-positive sizes and falls back to 1; toInt
                    // drops the fraction, so 3.7 becomes 3.
                    options.inSampleSize = (if (scale <= 0f) 1f else scale).toInt()
                    options.inJustDecodeBounds = false
                    val realBitmap =
                        BitmapFactory.decodeFile(ImageHelper.lastSavedPath, options)
                    if (realBitmap != null) {
                        val context = fragment.requireContext()
                        fragment.pendingFile =
                            ImageHelper.BitmapOps.saveCompressedUpload(
                                context,
                                realBitmap,
                                180
                            )
                    }
                }
                // 1: default picture to upload, +2: compressed file to upload
                var uploadType = 0
                if (!TextUtils.isEmpty(fragment.photoSet.path)) {
                    // An https path becomes artImage directly with no upload; another path counts
                    // only for a default picture.
                    if (fragment.photoSet.path!!.startsWith("https:")) {
                        fragment.updateProjectDoResult.artImage =
                            fragment.photoSet.path
                    } else if (fragment.photoSet.isDefPic) {
                        uploadType = 1
                    }
                }
                if (fragment.pendingFile != null) {
                    uploadType += 2
                }
                DebugLog.log("calculateCondition:$uploadType")
                fragment.uploadType = uploadType
                // Only 0 saves straight away; 1, 2 or 3 ask for a token first, e.g. a default
                // picture plus a compressed file gives 3.
                if (uploadType == 0) {
                    fragment.saveProjectIfSubset()
                } else {
                    // askToken runs in a new scope with its own Job, so this callback returns
                    // without waiting.
                    CoroutineScope(Job()).launch {
                        fragment.askToken()
                    }
                }
            }
            2 -> {
                fragment.selectProject(state)
            }
        }
    }
}
