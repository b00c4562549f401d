/*
 * Shared statement that empties photo_note_table; PhotoNoteDaoImpl.clear acquires and releases it.
 */
package photo.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllNotesQuery extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM photo_note_table";
    }

    public DeleteAllNotesQuery(RoomDatabase database) {
        super(database);
    }
}
