package photo.dao;

import app.frame.callbacks.i_2;
import app.frame.callbacks.p_2;

import a1.f_2;

/**
 * Update statement holder for Photo rows. Under UPDATE OR ABORT, a constraint violation undoes
 * this statement's changes and raises an error.
 */
public final class AttachmentUpdateAdapter extends i_2 {
    public AttachmentUpdateAdapter(p_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "UPDATE OR ABORT `photo_attachment_table` SET `attachId` = ?,`file_name` = ?,`file_url` = ?,`file_upload_url` = ?,`tag` = ?,`is_confirm` = ?,`modify_file_url` = ?,`file_type` = ?,`pos` = ? WHERE `attachId` = ?";
    }

    // Binds the SET columns in order, then the attachment id again for the WHERE clause.
    public void d(f_2 sqliteStatement, Object entity) {
        // Throws ClassCastException for any entity that is not a Photo.
        Photo photo = (Photo) entity;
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
        // Index 10 is the WHERE key. For attachId 42, indexes 1 and 10 both get 42, so the row
        // keeps its id.
        sqliteStatement.B(10, photo.attachId);
    }
}
