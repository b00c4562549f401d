package photo.dao;

import app.frame.callbacks.p_2;
import app.frame.callbacks.t_2;

/**
 * DELETE by attachId; the id is bound at index 1.
 */
public final class DeleteAttachmentQuery extends t_2 {
    public DeleteAttachmentQuery(p_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM photo_attachment_table WHERE attachId = ?";
    }
}
