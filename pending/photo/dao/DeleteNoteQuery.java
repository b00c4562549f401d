package photo.dao;

import app.frame.callbacks.p_2;
import app.frame.callbacks.t_2;

/**
 * DELETE by noteId; the id is bound at index 1.
 */
public final class DeleteNoteQuery extends t_2 {
    @Override
    public String b() {
        return "DELETE FROM photo_note_table WHERE noteId = ?";
    }

    public DeleteNoteQuery(p_2 database) {
        super(database);
    }
}
