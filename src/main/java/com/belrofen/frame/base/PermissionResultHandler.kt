package com.belrofen.frame.base

import com.belrofen.frame.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/**
 * BaseActivity's permission callbacks, one class for the three PermissionX roles.
 * As explain/forward callback (cases 0, 2, 4, 5) it shows why the permission is needed;
 * as result callback case 1 opens the camera and cases 3 and 4 the gallery once granted, or reports a refusal.
 */
class PermissionResultHandler(private val activity: BaseActivity, private val type: Int) :
    ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(if (type == 0) R.string.permission_camera_reason else R.string.permission_storage_reason),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_settings_hint),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (type == 1 && allGranted) {
            activity.openCamera()
        } else if ((type == 3 || type == 4) && allGranted) {
            activity.openGallery()
        } else if (!allGranted) {
            activity.showSnackBar(activity.getString(R.string.permission_denied_hint))
        }
    }
}
