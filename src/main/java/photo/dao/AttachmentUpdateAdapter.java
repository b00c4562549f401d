/*
 * Builds and binds an UPDATE OR ABORT that rewrites all nine columns of the photo_attachment_table
 * row selected by attachId. PhotoAttachmentDaoImpl.update acquires the compiled statement, calls
 * bind, runs executeUpdateDelete() and then releases the statement. The entity is cast to Photo
 * inside bind, so any other type throws ClassCastException.
 */
package photo.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AttachmentUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public AttachmentUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Under OR ABORT, a constraint violation makes SQLite fail the statement with an error and
     * undo that statement's changes. A Photo whose attachId matches no row is not an error and
     * changes nothing.
     */
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `photo_attachment_table` SET `attachId` = ?,`file_name` = ?,`file_url` = ?,`file_upload_url` = ?,`tag` = ?,`is_confirm` = ?,`modify_file_url` = ?,`file_type` = ?,`pos` = ? WHERE `attachId` = ?";
    }

    // Binds the SET columns in order, then the attachment id again for the WHERE clause.
    public void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        Photo photo = (Photo) entity;
        // Unlike the insert, attachId is bound directly with no nullif, so an attachId of 0
        // targets only a row whose key is literally 0.
        sqliteStatement.bindLong(1, photo.attachId);
        if (photo.fileName == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, photo.fileName);
        }
        if (photo.fileUrl == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, photo.fileUrl);
        }
        if (photo.fileUploadUrl == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, photo.fileUploadUrl);
        }
        if (photo.tag == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, photo.tag);
        }
        if (photo.isConfirm == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, photo.isConfirm);
        }
        if (photo.modifyFileUrl == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, photo.modifyFileUrl);
        }
        if (photo.fileType == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, photo.fileType);
        }
        sqliteStatement.bindLong(9, photo.pos);
        // Because parameter 10 repeats attachId, the SET of attachId writes back the same value it
        // matched on. A row's key therefore cannot be changed through this statement.
        sqliteStatement.bindLong(10, photo.attachId);
    }
}
