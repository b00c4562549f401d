package photo.callback;

import attachment.PhotoAttachment;

import java.util.List;

/**
 * Receives one PhotoAttachment together with a list of strings in a single call.
 */
public interface AttachmentCallback {
    void handleAttachment(PhotoAttachment photoAttachment, List<String> list);
}
