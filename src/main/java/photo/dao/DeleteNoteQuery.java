/*
 * Shared statement that deletes the photo_note_table row whose noteId is bound to its one
 * placeholder.
 */
package photo.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNoteQuery extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM photo_note_table WHERE noteId = ?";
    }

    public DeleteNoteQuery(RoomDatabase database) {
        super(database);
    }
}
