/*
 * Shared statement that deletes one photo_attachment_table row; attachId must be bound to its
 * single placeholder first.
 */
package photo.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAttachmentQuery extends SharedSQLiteStatement {
    public DeleteAttachmentQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM photo_attachment_table WHERE attachId = ?";
    }
}
