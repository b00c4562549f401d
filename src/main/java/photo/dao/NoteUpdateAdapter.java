/*
 * Builds and binds an UPDATE OR ABORT that rewrites all nine columns of the photo_note_table row
 * selected by noteId, taking the values from a MatBoardItem. PhotoNoteDaoImpl.update acquires the
 * compiled statement, calls bind, and returns executeUpdateDelete()'s count. The layout matches
 * the attachment update except at position 4, which is note_text and is filled from the item's
 * content field.
 */
package photo.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public String createQuery() {
        // Under OR ABORT, a constraint violation fails the statement and undoes its changes. A
        // noteId that matches no row simply updates zero rows.
        return "UPDATE OR ABORT `photo_note_table` SET `noteId` = ?,`file_name` = ?,`file_url` = ?,`note_text` = ?,`tag` = ?,`is_confirm` = ?,`modify_file_url` = ?,`file_type` = ?,`pos` = ? WHERE `noteId` = ?";
    }

    public NoteUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    // Binds the SET columns in order, then the note id again for the WHERE clause.
    public void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        // The Object entity is cast here, so anything other than a MatBoardItem throws
        // ClassCastException before any value is bound.
        MatBoardItem matBoardItem = (MatBoardItem) entity;
        sqliteStatement.bindLong(1, matBoardItem.noteId);
        if (matBoardItem.fileName == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, matBoardItem.fileName);
        }
        if (matBoardItem.fileUrl == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, matBoardItem.fileUrl);
        }
        // content is the source of note_text; when content is null, SQL NULL is stored there.
        if (matBoardItem.content == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, matBoardItem.content);
        }
        if (matBoardItem.tag == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, matBoardItem.tag);
        }
        if (matBoardItem.isConfirm == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, matBoardItem.isConfirm);
        }
        if (matBoardItem.modifyFileUrl == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, matBoardItem.modifyFileUrl);
        }
        if (matBoardItem.fileType == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, matBoardItem.fileType);
        }
        sqliteStatement.bindLong(9, matBoardItem.pos);
        // Parameter 10 repeats noteId, so the SET of noteId writes back the same value and this
        // statement never changes a row's key.
        sqliteStatement.bindLong(10, matBoardItem.noteId);
    }
}
