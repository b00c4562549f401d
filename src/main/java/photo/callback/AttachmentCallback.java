/*
 * Single-method callback that receives a PermissionX ExplainScope and a list of strings.
 */
package photo.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface AttachmentCallback {
    void handleAttachment(ExplainScope photoAttachment, List<String> list);
}
