package photo.dao;

import app.frame.callbacks.i_2;
import app.frame.callbacks.p_2;

import a1.f_2;

/**
 * Update statement holder for MatBoardItem rows. Under UPDATE OR ABORT, a constraint violation
 * stops the statement, undoes its own changes and raises an error.
 */
public final class NoteUpdateAdapter extends i_2 {
    @Override
    public String b() {
        return "UPDATE OR ABORT `photo_note_table` SET `noteId` = ?,`file_name` = ?,`file_url` = ?,`note_text` = ?,`tag` = ?,`is_confirm` = ?,`modify_file_url` = ?,`file_type` = ?,`pos` = ? WHERE `noteId` = ?";
    }

    public NoteUpdateAdapter(p_2 database) {
        super(database);
    }

    // Binds the SET columns in order, then the note id again for the WHERE clause.
    public void d(f_2 sqliteStatement, Object entity) {
        // Throws ClassCastException for any entity that is not a MatBoardItem.
        MatBoardItem matBoardItem = (MatBoardItem) entity;
        sqliteStatement.B(1, matBoardItem.noteId);
        if (matBoardItem.fileName == null) {
            sqliteStatement.X(2);
        } else {
            sqliteStatement.l(2, matBoardItem.fileName);
        }
        if (matBoardItem.fileUrl == null) {
            sqliteStatement.X(3);
        } else {
            sqliteStatement.l(3, matBoardItem.fileUrl);
        }
        if (matBoardItem.content == null) {
            sqliteStatement.X(4);
        } else {
            sqliteStatement.l(4, matBoardItem.content);
        }
        if (matBoardItem.tag == null) {
            sqliteStatement.X(5);
        } else {
            sqliteStatement.l(5, matBoardItem.tag);
        }
        if (matBoardItem.isConfirm == null) {
            sqliteStatement.X(6);
        } else {
            sqliteStatement.l(6, matBoardItem.isConfirm);
        }
        if (matBoardItem.modifyFileUrl == null) {
            sqliteStatement.X(7);
        } else {
            sqliteStatement.l(7, matBoardItem.modifyFileUrl);
        }
        if (matBoardItem.fileType == null) {
            sqliteStatement.X(8);
        } else {
            sqliteStatement.l(8, matBoardItem.fileType);
        }
        sqliteStatement.B(9, matBoardItem.pos);
        // Index 10 feeds the WHERE clause. For noteId 7, indexes 1 and 10 both get 7, so the key
        // is rewritten to itself.
        sqliteStatement.B(10, matBoardItem.noteId);
    }
}
