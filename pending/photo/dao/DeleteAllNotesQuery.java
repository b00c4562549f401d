package photo.dao;

import app.frame.callbacks.p_2;
import app.frame.callbacks.t_2;

/**
 * Holds the parameterless DELETE that empties photo_note_table.
 */
public final class DeleteAllNotesQuery extends t_2 {
    @Override
    public String b() {
        return "DELETE FROM photo_note_table";
    }

    public DeleteAllNotesQuery(p_2 database) {
        super(database);
    }
}
