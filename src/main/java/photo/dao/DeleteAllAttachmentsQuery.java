/*
 * Shared statement that deletes every photo_attachment_table row; PhotoAttachmentDaoImpl.clear
 * acquires and releases it.
 */
package photo.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAttachmentsQuery extends SharedSQLiteStatement {
    public DeleteAllAttachmentsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM photo_attachment_table";
    }
}
