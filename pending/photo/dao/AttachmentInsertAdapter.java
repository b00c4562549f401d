package photo.dao;

import app.frame.callbacks.i_2;
import app.frame.callbacks.p_2;

import a1.f_2;

/**
 * Insert statement holder for Photo rows. INSERT OR IGNORE drops a row that conflicts on a
 * constraint, such as a duplicate key, without failing.
 */
public final class AttachmentInsertAdapter extends i_2 {
    public AttachmentInsertAdapter(p_2 database) {
        super(database);
    }

    // attachId is passed through nullif(?, 0), so an id of 0 lets the database assign one.
    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `photo_attachment_table` (`attachId`,`file_name`,`file_url`,`file_upload_url`,`tag`,`is_confirm`,`modify_file_url`,`file_type`,`pos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    public void d(f_2 sqliteStatement, Object entity) {
        // Throws ClassCastException for any entity that is not a Photo.
        Photo photo = (Photo) entity;
        // attachId is bound as is, even when 0. Nine placeholders take nine binds, with no WHERE
        // index.
        sqliteStatement.B(1, photo.attachId);
        if (photo.fileName == null) {
            sqliteStatement.X(2);
        } else {
            sqliteStatement.l(2, photo.fileName);
        }
        if (photo.fileUrl == null) {
            sqliteStatement.X(3);
        } else {
            sqliteStatement.l(3, photo.fileUrl);
        }
        if (photo.fileUploadUrl == null) {
            sqliteStatement.X(4);
        } else {
            sqliteStatement.l(4, photo.fileUploadUrl);
        }
        if (photo.tag == null) {
            sqliteStatement.X(5);
        } else {
            sqliteStatement.l(5, photo.tag);
        }
        if (photo.isConfirm == null) {
            sqliteStatement.X(6);
        } else {
            sqliteStatement.l(6, photo.isConfirm);
        }
        if (photo.modifyFileUrl == null) {
            sqliteStatement.X(7);
        } else {
            sqliteStatement.l(7, photo.modifyFileUrl);
        }
        if (photo.fileType == null) {
            sqliteStatement.X(8);
        } else {
            sqliteStatement.l(8, photo.fileType);
        }
        sqliteStatement.B(9, photo.pos);
    }
}
