package photo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ua.k_2;

import xa.d_2;

import app.frame.callbacks.p_2;
import app.frame.callbacks.r_2;

import app.photoset.a_2;

import y0.b_2;

import a1.f_2;

/**
 * DAO for photo_attachment_table.
 */
public final class PhotoAttachmentDaoImpl implements AttachmentDao {
    public final p_2 __db;
    public final AttachmentInsertAdapter __insertionAdapterOfPhoto;
    public final AttachmentUpdateAdapter __updateAdapterOfPhoto;
    public final DeleteAllAttachmentsQuery deleteAllStatement;
    public final DeleteAttachmentQuery removeStatement;

    /**
     * All statement holders are created once here on the same database object and reused by every
     * call.
     */
    public PhotoAttachmentDaoImpl(p_2 database) {
        this.__db = database;
        this.__insertionAdapterOfPhoto = new AttachmentInsertAdapter(database);
        this.__updateAdapterOfPhoto = new AttachmentUpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllAttachmentsQuery(database);
        this.removeStatement = new DeleteAttachmentQuery(database);
    }

    /**
     * Inserts photo and returns the long from o0(). Under INSERT OR IGNORE, a row that conflicts
     * on a constraint is skipped instead of raising an error.
     */
    @Override // photo.dao.AttachmentDao
    public Object insert(final Photo photo, d_2<? super Long> continuation) {
        return a_2.l(this.__db, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // b() precedes taking the insert statement. l() is reached only if binding and
                // o0() both finish without throwing; i() runs on every path.
                PhotoAttachmentDaoImpl.this.__db.b();
                try {
                    AttachmentInsertAdapter _adapter = PhotoAttachmentDaoImpl.this.__insertionAdapterOfPhoto;
                    f_2 _stmt = _adapter.a();
                    long _insertedId;
                    try {
                        _adapter.d(_stmt, photo);
                        _insertedId = _stmt.o0();
                    } finally {
                        // The inner finally returns _stmt to the adapter before l() or i(), even
                        // when o0() throws.
                        _adapter.c(_stmt);
                    }
                    PhotoAttachmentDaoImpl.this.__db.l();
                    return Long.valueOf(_insertedId);
                } finally {
                    PhotoAttachmentDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    /**
     * Overwrites all columns of the row matching photo.attachId. p()'s result is dropped and k_2.a
     * returned, so callers get no count of matched rows.
     */
    @Override // photo.dao.AttachmentDao
    public Object update(final Photo photo, d_2<? super k_2> continuation) {
        return a_2.l(this.__db, new Callable<k_2>() {
            @Override
            public k_2 call() throws Exception {
                PhotoAttachmentDaoImpl.this.__db.b();
                try {
                    // The adapter statement is taken inside the outer try, so i() still runs if
                    // taking it throws.
                    AttachmentUpdateAdapter _adapter = PhotoAttachmentDaoImpl.this.__updateAdapterOfPhoto;
                    f_2 _stmt = _adapter.a();
                    try {
                        _adapter.d(_stmt, photo);
                        _stmt.p();
                    } finally {
                        _adapter.c(_stmt);
                    }
                    PhotoAttachmentDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    PhotoAttachmentDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row with this attachId. p()'s result is discarded, so a missing id completes
     * exactly like a deleted one.
     */
    @Override // photo.dao.AttachmentDao
    public Object deleteById(final long id, d_2<? super k_2> continuation) {
        return a_2.l(this.__db, new Callable<k_2>() {
            @Override
            public k_2 call() throws Exception {
                // The statement is taken and bound before b(). If that throws, neither i() nor the
                // release in finally runs.
                f_2 _stmt = PhotoAttachmentDaoImpl.this.removeStatement.a();
                _stmt.B(1, id);
                PhotoAttachmentDaoImpl.this.__db.b();
                try {
                    _stmt.p();
                    // l() is skipped when p() throws; i() and c(_stmt) still run, in that order.
                    PhotoAttachmentDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    PhotoAttachmentDaoImpl.this.__db.i();
                    PhotoAttachmentDaoImpl.this.removeStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Empties photo_attachment_table; an already empty table completes normally with k_2.a.
     */
    @Override // photo.dao.AttachmentDao
    public Object clear(d_2<? super k_2> continuation) {
        return a_2.l(this.__db, new Callable<k_2>() {
            @Override
            public k_2 call() throws Exception {
                f_2 _stmt = PhotoAttachmentDaoImpl.this.deleteAllStatement.a();
                PhotoAttachmentDaoImpl.this.__db.b();
                try {
                    _stmt.p();
                    PhotoAttachmentDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    // i() runs before the statement goes back to deleteAllStatement, on success
                    // and on failure alike.
                    PhotoAttachmentDaoImpl.this.__db.i();
                    PhotoAttachmentDaoImpl.this.deleteAllStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns the attachment with this attachId, or null when no row matches. Only the first
     * cursor row is used.
     */
    @Override // photo.dao.AttachmentDao
    public Object getById(final long id, d_2<? super Photo> continuation) {
        // The 1 is the placeholder count of the query. id is bound before the Callable exists, so
        // the Callable only runs the query.
        final r_2 _statement = r_2.a(1, "SELECT * from photo_attachment_table WHERE attachId = ?");
        _statement.B(1, id);
        // A fresh CancellationSignal per call, so each query is cancelled independently.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a_2.k(this.__db, _cancellationSignal, new Callable<Photo>() {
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
                Cursor _cursor = PhotoAttachmentDaoImpl.this.__db.k(_statement);
                try {
                    // Indexes are resolved by column name once, outside any row reading.
                    int _cursorIndexOfAttachId = b_2.a(_cursor, "attachId");
                    _cursorIndexOfFileName = b_2.a(_cursor, "file_name");
                    _cursorIndexOfFileUrl = b_2.a(_cursor, "file_url");
                    _cursorIndexOfFileUploadUrl = b_2.a(_cursor, "file_upload_url");
                    _cursorIndexOfTag = b_2.a(_cursor, "tag");
                    _cursorIndexOfIsConfirm = b_2.a(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = b_2.a(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = b_2.a(_cursor, "file_type");
                    _cursorIndexOfPos = b_2.a(_cursor, "pos");
                    if (_cursor.moveToFirst()) {
                        // attachId and pos are read as primitives with no null check. The seven
                        // text columns map SQL NULL to Java null.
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
                        _result = new Photo(_tmpAttachId, _tmpFileName, _tmpFileUrl, _tmpFileUploadUrl, _tmpTag, _tmpIsConfirm, _tmpModifyFileUrl, _tmpFileType, _tmpPos);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and calling d() happen in finally, so they run whether a
                    // row was found, none was, or reading threw.
                    _cursor.close();
                    _statement.d();
                }
            }
        }, continuation);
    }

    /**
     * Returns all attachment rows in SQLite's unspecified order, since the query has no ORDER BY.
     * An empty table yields an empty list, not null.
     */
    @Override // photo.dao.AttachmentDao
    public Object getAll(d_2<? super List<Photo>> continuation) {
        // The 0 matches the query, which has no placeholders.
        final r_2 _statement = r_2.a(0, "SELECT * FROM photo_attachment_table ");
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return a_2.k(this.__db, _cancellationSignal, new Callable<List<Photo>>() {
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
                Cursor _cursor = PhotoAttachmentDaoImpl.this.__db.k(_statement);
                try {
                    int _cursorIndexOfAttachId = b_2.a(_cursor, "attachId");
                    _cursorIndexOfFileName = b_2.a(_cursor, "file_name");
                    _cursorIndexOfFileUrl = b_2.a(_cursor, "file_url");
                    _cursorIndexOfFileUploadUrl = b_2.a(_cursor, "file_upload_url");
                    _cursorIndexOfTag = b_2.a(_cursor, "tag");
                    _cursorIndexOfIsConfirm = b_2.a(_cursor, "is_confirm");
                    _cursorIndexOfModifyFileUrl = b_2.a(_cursor, "modify_file_url");
                    _cursorIndexOfFileType = b_2.a(_cursor, "file_type");
                    _cursorIndexOfPos = b_2.a(_cursor, "pos");
                    // Capacity equals the row count. With 5 rows the list starts at capacity 5 and
                    // is never resized.
                    _result = new ArrayList<>(_cursor.getCount());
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
                    _statement.d();
                }
                // Returned after the cursor has been closed. The list contains only objects built
                // from values already read.
                return _result;
            }
        }, continuation);
    }
}
