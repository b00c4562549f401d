package photo.dao;

import app.frame.callbacks.p_2;
import app.frame.callbacks.t_2;

/**
 * Holds the parameterless DELETE that empties photo_attachment_table.
 */
public final class DeleteAllAttachmentsQuery extends t_2 {
    public DeleteAllAttachmentsQuery(p_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM photo_attachment_table";
    }
}
