/*
 * Implements AttachmentDao with Room for photo_attachment_table: insert, full-row update, delete
 * by attachId, delete all, fetch one by attachId and fetch all. Each method takes a Continuation
 * and returns Object, the Java form of a Kotlin suspend function. Each hands a Callable to
 * CoroutinesRoom.execute, which runs it and completes the continuation with its result. The four
 * write paths reuse statement holders built once in the constructor; each acquires and releases
 * its compiled statement around a single execution inside a beginTransaction/endTransaction pair.
 * The two reads instead acquire a pooled RoomSQLiteQuery per call and map each cursor row to a
 * Photo by column name.
 */
package photo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for photo_attachment_table.
 */
public final class PhotoAttachmentDaoImpl implements AttachmentDao {
    /**
     * Every write opens its transaction on this database and every read queries through it; all
     * four statement holders are created against this same instance.
     */
    public final RoomDatabase __db;
    /**
     * Holder for the INSERT OR IGNORE statement. It hands out its compiled statement through
     * acquire() and takes it back through release(), so insert releases it on every path.
     */
    public final AttachmentInsertAdapter __insertionAdapterOfPhoto;
    /**
     * Holder for the UPDATE OR ABORT statement used by update; it is acquired and released the
     * same way as the insert holder.
     */
    public final AttachmentUpdateAdapter __updateAdapterOfPhoto;
    /**
     * Holder for the unparameterized DELETE that clear runs.
     */
    public final DeleteAllAttachmentsQuery deleteAllStatement;
    /**
     * Holder for the DELETE ... WHERE attachId = ? that deleteById runs; its one placeholder is
     * rebound on every call.
     */
    public final DeleteAttachmentQuery removeStatement;

    /**
     * The four holders are built once here, so every call on this instance shares them instead of
     * creating new holders per call.
     */
    public PhotoAttachmentDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPhoto = new AttachmentInsertAdapter(database);
        this.__updateAdapterOfPhoto = new AttachmentUpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllAttachmentsQuery(database);
        this.removeStatement = new DeleteAttachmentQuery(database);
    }

    /**
     * Inserts photo and returns the long from executeInsert(). Under INSERT OR IGNORE, a row that conflicts
     * on a constraint is skipped instead of raising an error.
     */
    @Override // photo.dao.AttachmentDao
    public Object insert(final Photo photo, Continuation<? super Long> continuation) {
        // The false passed here is CoroutinesRoom's inTransaction flag; the Callable opens and
        // closes its own transaction instead.
        return CoroutinesRoom.execute(this.__db, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // beginTransaction() precedes taking the insert statement. setTransactionSuccessful() is reached only if binding and
                // executeInsert() both finish without throwing; endTransaction() runs on every path.
                PhotoAttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    AttachmentInsertAdapter _adapter = PhotoAttachmentDaoImpl.this.__insertionAdapterOfPhoto;
                    SupportSQLiteStatement _stmt = _adapter.acquire();
                    long _insertedId;
                    try {
                        _adapter.bind(_stmt, photo);
                        // executeInsert() yields the new row's id. With the framework SQLite
                        // implementation it yields -1 when OR IGNORE skipped the row, so a caller
                        // can compare against -1 to detect a conflict.
                        _insertedId = _stmt.executeInsert();
                    } finally {
                        // The inner finally returns _stmt to the adapter before setTransactionSuccessful() or endTransaction(), even
                        // when executeInsert() throws.
                        _adapter.release(_stmt);
                    }
                    PhotoAttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    // The id is boxed to complete the Continuation<? super Long>; for example, an
                    // inserted row with id 12 arrives as Long 12.
                    return Long.valueOf(_insertedId);
                } finally {
                    PhotoAttachmentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Overwrites all columns of the row matching photo.attachId. executeUpdateDelete()'s result is dropped and Unit.INSTANCE
     * returned, so callers get no count of matched rows.
     */
    @Override // photo.dao.AttachmentDao
    public Object update(final Photo photo, Continuation<? super Unit> continuation) {
        // Same shape as insert: the transaction starts first, then the statement is acquired,
        // bound and executed inside a nested try whose finally releases it.
        return CoroutinesRoom.execute(this.__db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PhotoAttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    // The adapter statement is taken inside the outer try, so endTransaction() still runs if
                    // taking it throws.
                    AttachmentUpdateAdapter _adapter = PhotoAttachmentDaoImpl.this.__updateAdapterOfPhoto;
                    SupportSQLiteStatement _stmt = _adapter.acquire();
                    try {
                        _adapter.bind(_stmt, photo);
                        // A Photo whose attachId matches no row changes nothing and still goes on
                        // to setTransactionSuccessful().
                        _stmt.executeUpdateDelete();
                    } finally {
                        _adapter.release(_stmt);
                    }
                    // Reached only after the inner finally has released the statement. An
                    // exception from bind or execute skips this line, and endTransaction() then
                    // rolls the transaction back.
                    PhotoAttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PhotoAttachmentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row with this attachId. executeUpdateDelete()'s result is discarded, so a missing id completes
     * exactly like a deleted one.
     */
    @Override // photo.dao.AttachmentDao
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken and bound before beginTransaction(). If that throws, neither endTransaction() nor the
                // release in finally runs.
                SupportSQLiteStatement _stmt = PhotoAttachmentDaoImpl.this.removeStatement.acquire();
                // The only placeholder is attachId; for example, deleteById(5) binds 5 and runs
                // DELETE FROM photo_attachment_table WHERE attachId = 5.
                _stmt.bindLong(1, id);
                PhotoAttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // setTransactionSuccessful() is skipped when executeUpdateDelete() throws; endTransaction() and release(_stmt) still run, in that order.
                    PhotoAttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the delete threw, setTransactionSuccessful() was never called, so
                    // endTransaction() rolls back here before the statement is released.
                    PhotoAttachmentDaoImpl.this.__db.endTransaction();
                    PhotoAttachmentDaoImpl.this.removeStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Empties photo_attachment_table; an already empty table completes normally with Unit.INSTANCE.
     */
    @Override // photo.dao.AttachmentDao
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before beginTransaction(), as in deleteById, so an exception from
                // acquire() leaves no transaction to end and no statement to release.
                SupportSQLiteStatement _stmt = PhotoAttachmentDaoImpl.this.deleteAllStatement.acquire();
                PhotoAttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    // The deleted-row count is ignored; clearing three rows and clearing none both
                    // return Unit.INSTANCE.
                    _stmt.executeUpdateDelete();
                    PhotoAttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs before the statement goes back to deleteAllStatement, on success
                    // and on failure alike.
                    PhotoAttachmentDaoImpl.this.__db.endTransaction();
                    PhotoAttachmentDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns the Photo whose attachId equals id, or null when no row has that id. The
     * RoomSQLiteQuery is acquired and bound on the calling thread before CoroutinesRoom.execute.
     * It is released in the Callable's finally, next to the cursor close.
     */
    @Override // photo.dao.AttachmentDao
    public Object getById(final long id, Continuation<? super Photo> continuation) {
        // The second argument, 1, is the number of bind slots and matches the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from photo_attachment_table WHERE attachId = ?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read runs without a transaction around the query.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Photo>() {
            @Override
            public Photo call() throws Exception {
                int _cursorIndexOfFileName;
                int _cursorIndexOfFileUrl;
                int _cursorIndexOfFileUploadUrl;
                int _cursorIndexOfTag;
                int _cursorIndexOfIsConfirm;
                int _cursorIndexOfModifyFileUrl;
                int _cursorIndexOfFileType;
                int _cursorIndexOfPos;
                Photo _result;
                // The cursor is opened before the try, so if query() itself throws, neither the
                // cursor close nor _statement.release() in the finally runs.
                Cursor _cursor = PhotoAttachmentDaoImpl.this.__db.query(_statement);
                try {
                    // Column positions are looked up by name, so they stay correct whatever order
                    // SELECT * returns. A column absent from the result makes
                    // getColumnIndexOrThrow throw before any row is read.
                    int _cursorIndexOfAttachId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachId");
                    _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
                    _cursorIndexOfFileUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_upload_url");
                    _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    // On an empty result moveToFirst() returns false, which yields null; only the
                    // first row is mapped even if more rows matched.
                    if (_cursor.moveToFirst()) {
                        // attachId and pos are read with no isNull check, while each of the seven
                        // string columns maps SQL NULL to a Java null.
                        long _tmpAttachId = _cursor.getLong(_cursorIndexOfAttachId);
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
                        String _tmpFileUploadUrl = null;
                        if (_cursor.isNull(_cursorIndexOfFileUploadUrl)) {
                            _tmpFileUploadUrl = null;
                        } else {
                            _tmpFileUploadUrl = _cursor.getString(_cursorIndexOfFileUploadUrl);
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
                        // The arguments run attachId, the seven strings in column order, then pos,
                        // the same order in which the adapters bind them.
                        _result = new Photo(_tmpAttachId, _tmpFileName, _tmpFileUrl, _tmpFileUploadUrl, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on success and on any exception from a lookup or from mapping, closing
                    // the cursor before the pooled query is returned.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every photo_attachment_table row as a Photo, in the order the cursor yields them;
     * the SQL has no ORDER BY, so this query does not fix that order. An empty table gives an
     * empty list, never null.
     */
    @Override // photo.dao.AttachmentDao
    public Object getAll(Continuation<? super List<? extends Photo>> continuation) {
        // The query has no placeholders, so it has 0 bind slots and nothing is bound before
        // execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo_attachment_table ", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<Photo>>() {
            @Override
            public List<Photo> call() throws Exception {
                int _cursorIndexOfFileName;
                int _cursorIndexOfFileUrl;
                int _cursorIndexOfFileUploadUrl;
                int _cursorIndexOfTag;
                int _cursorIndexOfIsConfirm;
                int _cursorIndexOfModifyFileUrl;
                int _cursorIndexOfFileType;
                int _cursorIndexOfPos;
                List<Photo> _result;
                Cursor _cursor = PhotoAttachmentDaoImpl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfAttachId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachId");
                    _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
                    _cursorIndexOfFileUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_upload_url");
                    _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    _cursorIndexOfIsConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                    // The list is sized from getCount() so it does not grow while the loop fills
                    // it; with 0 rows the loop body never runs.
                    _result = new ArrayList<>(_cursor.getCount());
                    // Each pass maps the current row with the same null rules as getById: strings
                    // may be null, while attachId and pos are read directly.
                    while (_cursor.moveToNext()) {
                        long _tmpAttachId = _cursor.getLong(_cursorIndexOfAttachId);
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
                        String _tmpFileUploadUrl = null;
                        if (_cursor.isNull(_cursorIndexOfFileUploadUrl)) {
                            _tmpFileUploadUrl = null;
                        } else {
                            _tmpFileUploadUrl = _cursor.getString(_cursorIndexOfFileUploadUrl);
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
                        Photo _item = new Photo(_tmpAttachId, _tmpFileName, _tmpFileUrl, _tmpFileUploadUrl, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                // Returned after the finally, so the cursor is already closed and the pooled query
                // released by the time the list reaches the caller.
                return _result;
            }
        }, continuation);
    }
}
