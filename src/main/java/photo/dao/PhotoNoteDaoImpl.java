/*
 * Implements NoteDao with Room for photo_note_table: delete by noteId, delete all, full-row
 * update, fetch one by noteId and fetch all, mapping rows to MatBoardItem. Each method takes a
 * Continuation, returns Object, and passes a Callable to CoroutinesRoom.execute, which completes
 * the continuation with the Callable's result. The three statement holders are built once in the
 * constructor against the same RoomDatabase and shared by every call on this instance. Unlike the
 * attachment DAO, deleteById and update complete with executeUpdateDelete()'s row count rather
 * than Unit.
 */
package photo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for photo_note_table.
 */
public final class PhotoNoteDaoImpl implements NoteDao {
    /**
     * Every write opens its transaction on this database and every read queries through it.
     */
    public final RoomDatabase __db;
    /**
     * Holder for the UPDATE OR ABORT statement; update acquires it, binds a MatBoardItem and
     * releases it in a nested finally.
     */
    public final NoteUpdateAdapter __updateAdapterOfMatBoardItem;
    /**
     * Holder for DELETE FROM photo_note_table, which clear runs.
     */
    public final DeleteAllNotesQuery deleteAllStatement;
    /**
     * Holder for the DELETE ... WHERE noteId = ? statement; deleteById rebinds its placeholder on
     * each call.
     */
    public final DeleteNoteQuery removeStatement;

    /**
     * All three holders are created here against the same database, so every method on this
     * instance shares them.
     */
    public PhotoNoteDaoImpl(RoomDatabase database) {
        this.__db = database;
        new AtomicBoolean(false);
        this.__updateAdapterOfMatBoardItem = new NoteUpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllNotesQuery(database);
        this.removeStatement = new DeleteNoteQuery(database);
    }

    /**
     * Deletes the note row whose noteId equals id and passes executeUpdateDelete()'s int result back to the caller.
     * An id with no matching row is not an SQL error.
     */
    @Override
    public Object deleteById(final long id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is taken and its one placeholder bound before beginTransaction(). If either step
                // throws, the try is never entered, so neither endTransaction() nor the release in finally
                // runs.
                SupportSQLiteStatement _stmt = PhotoNoteDaoImpl.this.removeStatement.acquire();
                _stmt.bindLong(1, id);
                PhotoNoteDaoImpl.this.__db.beginTransaction();
                try {
                    // The boxed count is 0 when no row has that noteId and otherwise the number of
                    // rows removed; deleting an existing note gives 1 if noteId is unique.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    // setTransactionSuccessful() is reached only when executeUpdateDelete() returned without throwing. endTransaction() and release(_stmt) run
                    // on every path once the try is entered.
                    PhotoNoteDaoImpl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    PhotoNoteDaoImpl.this.__db.endTransaction();
                    // release(_stmt) runs last, after endTransaction(), even when executeUpdateDelete() throws.
                    PhotoNoteDaoImpl.this.removeStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Empties photo_note_table with one statement; an already empty table is not an error.
     * Completes with Unit.INSTANCE, not a row count.
     */
    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before beginTransaction(), so an exception from acquire() leaves no
                // transaction open and nothing to release.
                SupportSQLiteStatement _stmt = PhotoNoteDaoImpl.this.deleteAllStatement.acquire();
                PhotoNoteDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of removed rows is discarded, so the caller cannot tell three
                    // deleted notes from none.
                    _stmt.executeUpdateDelete();
                    PhotoNoteDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction before the statement goes back to deleteAllStatement,
                    // rolling back if executeUpdateDelete() threw.
                    PhotoNoteDaoImpl.this.__db.endTransaction();
                    PhotoNoteDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every column of the row matched by photoNote.noteId, including noteId itself with
     * the same value. Returns executeUpdateDelete()'s int, boxed.
     */
    @Override
    public Object update(final MatBoardItem photoNote, Continuation<? super Integer> continuation) {
        // false is CoroutinesRoom's inTransaction flag; the Callable manages its own transaction.
        return CoroutinesRoom.execute(this.__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Here beginTransaction() comes first and the adapter statement is taken inside the try, the
                // reverse of the order in the delete methods.
                PhotoNoteDaoImpl.this.__db.beginTransaction();
                try {
                    NoteUpdateAdapter _adapter = PhotoNoteDaoImpl.this.__updateAdapterOfMatBoardItem;
                    SupportSQLiteStatement _stmt = _adapter.acquire();
                    int _updated;
                    try {
                        _adapter.bind(_stmt, photoNote);
                        // The count is 0 when photoNote.noteId matches no row, such as an item
                        // that was never stored, and the transaction still commits.
                        _updated = _stmt.executeUpdateDelete();
                    } finally {
                        // The inner finally hands _stmt back before setTransactionSuccessful() or endTransaction(), even if binding or
                        // executeUpdateDelete() throws.
                        _adapter.release(_stmt);
                    }
                    // _total is _updated plus 0, so the returned value equals the single
                    // statement's count; one matched row returns 1.
                    int _total = _updated + 0;
                    PhotoNoteDaoImpl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    // Any exception in binding or execution skips setTransactionSuccessful(), and
                    // this call then rolls the update back.
                    PhotoNoteDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the MatBoardItem whose noteId equals id, or null if none has it. The query is
     * acquired and its single placeholder bound on the calling thread. The Callable releases it
     * when it closes the cursor.
     */
    @Override
    public Object getNote(final long id, Continuation<? super MatBoardItem> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from photo_note_table WHERE noteId = ?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<MatBoardItem>() {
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
                // query() runs before the try, so an exception from it reaches CoroutinesRoom
                // without the finally below running.
                Cursor _cursor = PhotoNoteDaoImpl.this.__db.query(_statement);
                try {
                    // Indices are resolved by column name; a result lacking any of the nine
                    // columns throws here before any row is mapped.
                    int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
                    _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "note_text");
                    _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    // An empty cursor yields null; when rows exist, only the first is turned into
                    // a MatBoardItem.
                    if (_cursor.moveToFirst()) {
                        // noteId and pos are read directly with no isNull check; the seven string
                        // columns, note_text among them, map SQL NULL to null.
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
                        // note_text fills the fourth constructor argument, the same position
                        // note_text holds in NoteUpdateAdapter's bind.
                        _result = new MatBoardItem(_tmpNoteId, _tmpFileName, _tmpFileUrl, _tmpNoteText, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both the close and the release run on every exit from the try, whether
                    // normal or exceptional.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns all photo_note_table rows as MatBoardItem objects in cursor order; this query does
     * not fix that order since it has no ORDER BY. An empty table yields an empty list, not null.
     */
    @Override
    public Object getAll(Continuation<? super List<? extends MatBoardItem>> continuation) {
        // The SQL has no placeholders, so it has 0 bind slots and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo_note_table ", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MatBoardItem>>() {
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
                Cursor _cursor = PhotoNoteDaoImpl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
                    _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "note_text");
                    _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    // Capacity comes from getCount(); for example, 4 rows give a list of capacity
                    // 4, filled by four loop passes.
                    _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext() lands on
                    // row one and the loop ends after the last row.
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
                    _statement.release();
                }
                // Returned only after the finally, so the cursor is closed and the query released
                // by the time the list is delivered.
                return _result;
            }
        }, continuation);
    }
}
