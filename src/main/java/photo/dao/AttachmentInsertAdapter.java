/*
 * Binds a Photo into the nine positional parameters of an INSERT OR IGNORE on
 * photo_attachment_table. Room's EntityInsertionAdapter compiles createQuery(), hands the
 * statement out through acquire() and takes it back through release().
 * PhotoAttachmentDaoImpl.insert calls bind between those two steps and then executeInsert(). The
 * entity parameter is typed Object and cast to Photo, so passing any other type fails with
 * ClassCastException at bind time.
 */
package photo.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AttachmentInsertAdapter extends EntityInsertionAdapter<Object> {
    public AttachmentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    // attachId is passed through nullif(?, 0), so an id of 0 lets the database assign one.
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `photo_attachment_table` (`attachId`,`file_name`,`file_url`,`file_upload_url`,`tag`,`is_confirm`,`modify_file_url`,`file_type`,`pos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter positions follow the column list in createQuery(): 1 attachId, 2 file_name, 3
     * file_url, 4 file_upload_url, 5 tag, 6 is_confirm, 7 modify_file_url, 8 file_type, 9 pos.
     * Each string field goes through bindNull when it is null, so a Photo with no tag stores SQL
     * NULL in that column rather than text.
     */
    public void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        Photo photo = (Photo) entity;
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
        // Unlike the seven string columns, pos has no null branch and is always bound with
        // bindLong.
        sqliteStatement.bindLong(9, photo.pos);
    }
}
