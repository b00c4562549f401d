package photo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import ua.k_2;

import xa.d_2;

import app.frame.callbacks.p_2;
import app.frame.callbacks.r_2;

import app.photoset.a_2;

import y0.b_2;

import a1.f_2;

/**
 * DAO for photo_note_table.
 */
public final class PhotoNoteDaoImpl implements NoteDao {
    public final p_2 __db;
    public final NoteUpdateAdapter __updateAdapterOfMatBoardItem;
    public final DeleteAllNotesQuery deleteAllStatement;
    public final DeleteNoteQuery removeStatement;

    /**
     * Each statement holder is built once here against the same database object, and every call
     * reuses it.
     */
    public PhotoNoteDaoImpl(p_2 database) {
        this.__db = database;
        new AtomicBoolean(false);
        this.__updateAdapterOfMatBoardItem = new NoteUpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllNotesQuery(database);
        this.removeStatement = new DeleteNoteQuery(database);
    }

    /**
     * Deletes the note row whose noteId equals id and passes p()'s int result back to the caller.
     * An id with no matching row is not an SQL error.
     */
    @Override
    public Object deleteById(final long id, d_2<? super Integer> continuation) {
        return a_2.l(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is taken and its one placeholder bound before b(). If either step
                // throws, the try is never entered, so neither i() nor the release in finally
                // runs.
                f_2 _stmt = PhotoNoteDaoImpl.this.removeStatement.a();
                _stmt.B(1, id);
                PhotoNoteDaoImpl.this.__db.b();
                try {
                    Integer _result = Integer.valueOf(_stmt.p());
                    // l() is reached only when p() returned without throwing. i() and c(_stmt) run
                    // on every path once the try is entered.
                    PhotoNoteDaoImpl.this.__db.l();
                    return _result;
                } finally {
                    PhotoNoteDaoImpl.this.__db.i();
                    // c(_stmt) runs last, after i(), even when p() throws.
                    PhotoNoteDaoImpl.this.removeStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Empties photo_note_table with one statement; an already empty table is not an error.
     * Completes with k_2.a, not a row count.
     */
    @Override
    public Object clear(d_2<? super k_2> continuation) {
        return a_2.l(this.__db, new Callable<k_2>() {
            @Override
            public k_2 call() throws Exception {
                f_2 _stmt = PhotoNoteDaoImpl.this.deleteAllStatement.a();
                PhotoNoteDaoImpl.this.__db.b();
                try {
                    _stmt.p();
                    PhotoNoteDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    PhotoNoteDaoImpl.this.__db.i();
                    PhotoNoteDaoImpl.this.deleteAllStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every column of the row matched by photoNote.noteId, including noteId itself with
     * the same value. Returns p()'s int, boxed.
     */
    @Override
    public Object update(final MatBoardItem photoNote, d_2<? super Integer> continuation) {
        return a_2.l(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Here b() comes first and the adapter statement is taken inside the try, the
                // reverse of the order in the delete methods.
                PhotoNoteDaoImpl.this.__db.b();
                try {
                    NoteUpdateAdapter _adapter = PhotoNoteDaoImpl.this.__updateAdapterOfMatBoardItem;
                    f_2 _stmt = _adapter.a();
                    int _updated;
                    try {
                        _adapter.d(_stmt, photoNote);
                        _updated = _stmt.p();
                    } finally {
                        // The inner finally hands _stmt back before l() or i(), even if binding or
                        // p() throws.
                        _adapter.c(_stmt);
                    }
                    int _total = _updated + 0;
                    PhotoNoteDaoImpl.this.__db.l();
                    return Integer.valueOf(_total);
                } finally {
                    PhotoNoteDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    /**
     * Returns the note with this noteId, or null when no row matches. Only the first cursor row is
     * read.
     */
    @Override
    public Object getNote(final long id, d_2<? super MatBoardItem> continuation) {
        // The 1 matches the query's single placeholder. id is bound here, before the Callable
        // runs, so the query it runs is already complete.
        final r_2 _statement = r_2.a(1, "SELECT * from photo_note_table WHERE noteId = ?");
        _statement.B(1, id);
        // A new CancellationSignal is made per call, so cancelling one query leaves the others
        // untouched.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a_2.k(this.__db, _cancellationSignal, new Callable<MatBoardItem>() {
            @Override
            public MatBoardItem call() throws Exception {
                int _cursorIndexOfFileName;
                int _cursorIndexOfFileUrl;
                int _cursorIndexOfNoteText;
                int _cursorIndexOfTag;
                int _cursorIndexOfIsConfirm;
                int _cursorIndexOfModifyFileUrl;
                int _cursorIndexOfFileType;
                int _cursorIndexOfPos;
                MatBoardItem _result;
                Cursor _cursor = PhotoNoteDaoImpl.this.__db.k(_statement);
                try {
                    // Column indexes are resolved by name once, before any row is read.
                    int _cursorIndexOfNoteId = b_2.a(_cursor, "noteId");
                    _cursorIndexOfFileName = b_2.a(_cursor, "file_name");
                    _cursorIndexOfFileUrl = b_2.a(_cursor, "file_url");
                    _cursorIndexOfNoteText = b_2.a(_cursor, "note_text");
                    _cursorIndexOfTag = b_2.a(_cursor, "tag");
                    _cursorIndexOfIsConfirm = b_2.a(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = b_2.a(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = b_2.a(_cursor, "file_type");
                    _cursorIndexOfPos = b_2.a(_cursor, "pos");
                    if (_cursor.moveToFirst()) {
                        // noteId and pos are read as primitives with no null check. The seven text
                        // columns keep SQL NULL as Java null.
                        long _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                        String _tmpFileName = null;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        String _tmpFileUrl = null;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        String _tmpNoteText = null;
                        if (_cursor.isNull(_cursorIndexOfNoteText)) {
                            _tmpNoteText = null;
                        } else {
                            _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
                        }
                        String _tmpTag = null;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        }
                        String _tmpIsConfirm = null;
                        if (_cursor.isNull(_cursorIndexOfIsConfirm)) {
                            _tmpIsConfirm = null;
                        } else {
                            _tmpIsConfirm = _cursor.getString(_cursorIndexOfIsConfirm);
                        }
                        String _tmpModifyFileUrl = null;
                        if (_cursor.isNull(_cursorIndexOfModifyFileUrl)) {
                            _tmpModifyFileUrl = null;
                        } else {
                            _tmpModifyFileUrl = _cursor.getString(_cursorIndexOfModifyFileUrl);
                        }
                        String _tmpFileType = null;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        int _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                        _result = new MatBoardItem(_tmpNoteId, _tmpFileName, _tmpFileUrl, _tmpNoteText, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and d() is called on the statement whether a row was
                    // found, none was, or reading threw.
                    _cursor.close();
                    _statement.d();
                }
            }
        }, continuation);
    }

    /**
     * Returns every note row. There is no ORDER BY, so row order is whatever SQLite yields. An
     * empty table gives an empty list, never null.
     */
    @Override
    public Object getAll(d_2<? super List<MatBoardItem>> continuation) {
        final r_2 _statement = r_2.a(0, "SELECT * FROM photo_note_table ");
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a_2.k(this.__db, _cancellationSignal, new Callable<List<MatBoardItem>>() {
            @Override
            public List<MatBoardItem> call() throws Exception {
                int _cursorIndexOfFileName;
                int _cursorIndexOfFileUrl;
                int _cursorIndexOfNoteText;
                int _cursorIndexOfTag;
                int _cursorIndexOfIsConfirm;
                int _cursorIndexOfModifyFileUrl;
                int _cursorIndexOfFileType;
                int _cursorIndexOfPos;
                List<MatBoardItem> _result;
                Cursor _cursor = PhotoNoteDaoImpl.this.__db.k(_statement);
                try {
                    int _cursorIndexOfNoteId = b_2.a(_cursor, "noteId");
                    _cursorIndexOfFileName = b_2.a(_cursor, "file_name");
                    _cursorIndexOfFileUrl = b_2.a(_cursor, "file_url");
                    _cursorIndexOfNoteText = b_2.a(_cursor, "note_text");
                    _cursorIndexOfTag = b_2.a(_cursor, "tag");
                    _cursorIndexOfIsConfirm = b_2.a(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = b_2.a(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = b_2.a(_cursor, "file_type");
                    _cursorIndexOfPos = b_2.a(_cursor, "pos");
                    // Pre-sized from getCount(). For 12 rows the list starts with capacity 12, so
                    // the 12 add() calls never grow it.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                        String _tmpFileName = null;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        String _tmpFileUrl = null;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        String _tmpNoteText = null;
                        if (_cursor.isNull(_cursorIndexOfNoteText)) {
                            _tmpNoteText = null;
                        } else {
                            _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
                        }
                        String _tmpTag = null;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getString(_cursorIndexOfTag);
                        }
                        String _tmpIsConfirm = null;
                        if (_cursor.isNull(_cursorIndexOfIsConfirm)) {
                            _tmpIsConfirm = null;
                        } else {
                            _tmpIsConfirm = _cursor.getString(_cursorIndexOfIsConfirm);
                        }
                        String _tmpModifyFileUrl = null;
                        if (_cursor.isNull(_cursorIndexOfModifyFileUrl)) {
                            _tmpModifyFileUrl = null;
                        } else {
                            _tmpModifyFileUrl = _cursor.getString(_cursorIndexOfModifyFileUrl);
                        }
                        String _tmpFileType = null;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        int _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                        MatBoardItem _item = new MatBoardItem(_tmpNoteId, _tmpFileName, _tmpFileUrl, _tmpNoteText, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                    _statement.d();
                }
                // Returned after the finally block, so the cursor is already closed. The list
                // holds only objects built from the read values.
                return _result;
            }
        }, continuation);
    }
}
