/*
 * Implements the Room database for two tables, photo attachments and photo notes. createOpenHelper
 * installs a RoomOpenHelper delegate that creates, drops, opens and validates the schema, and it
 * writes the schema hash into Room's master table so that later opens can detect a changed schema.
 * createInvalidationTracker tells Room which tables to watch, and clearAllTables empties both
 * tables in one transaction. The two DAO getters create their objects lazily and share them across
 * threads.
 */
package com.belrofen.frame.database;

import android.content.Context;

import photo.dao.AttachmentDao;
import photo.dao.NoteDao;
import photo.dao.PhotoAttachmentDaoImpl;
import photo.dao.PhotoNoteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /** Hash of the schema written by createAllTables; a stored hash that differs means another schema. */
    private static final String IDENTITY_HASH = "6f1c2a9d0b7e4d35a8c1f2e3d4b5a697";

    /**
     * Because it equals IDENTITY_HASH, the legacy check accepts nothing beyond what the identity
     * check already accepts.
     */
    private static final String LEGACY_HASH = "6f1c2a9d0b7e4d35a8c1f2e3d4b5a697";

    /**
     * Created lazily by clientDao; volatile, so a thread reading it outside the lock sees a fully
     * constructed instance.
     */
    public volatile PhotoNoteDaoImpl noteDao;

    /**
     * Same lazy, volatile pattern, filled in by contactDao.
     */
    public volatile PhotoAttachmentDaoImpl attachmentDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no shadow tables and no views.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Naming both tables lets observers of either one be notified when writes change it; a new
        // table must be added here as well, or changes to it go unreported.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "photo_attachment_table", "photo_note_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version, which RoomOpenHelper compares with the stored
        // version to decide whether migrations run.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These column lists must stay identical to the TableInfo maps in
                // onValidateSchema, because validation compares the live tables against those
                // maps.
                db.execSQL("CREATE TABLE IF NOT EXISTS `photo_attachment_table` (`attachId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `file_url` TEXT, `file_upload_url` TEXT, `tag` TEXT, `is_confirm` TEXT, `modify_file_url` TEXT, `file_type` TEXT, `pos` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `photo_note_table` (`noteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT, `file_url` TEXT, `note_text` TEXT, `tag` TEXT, `is_confirm` TEXT, `modify_file_url` TEXT, `file_type` TEXT, `pos` INTEGER NOT NULL)");
                // Creating the master table and inserting IDENTITY_HASH stamps the database with
                // this schema, and RoomOpenHelper checks that stamp on later opens.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            // Runs on a destructive migration: both tables are dropped, then each registered
            // callback is told, so it can react to the lost data.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `photo_attachment_table`");
                db.execSQL("DROP TABLE IF EXISTS `photo_note_table`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a new database, so callbacks find
            // the tables already in place.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before any callback
                // runs, so onOpen callbacks can query through a fully wired database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before any migration alters the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Checks each live table against its expected column set. The first table that differs
            // returns an invalid result whose message shows the expected and found layouts, and
            // Room then refuses to use the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {

                //对照表 photo_attachment_table
                final HashMap<String, TableInfo.Column> photoAttachmentTable = new HashMap<>(9);
                // Column arguments are name, type, not-null flag, primary key position (1 for the
                // key, 0 otherwise) and default value; attachId has key position 1 and is not
                // null, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
                photoAttachmentTable.put("attachId", new TableInfo.Column("attachId", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("file_name", new TableInfo.Column("file_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("file_url", new TableInfo.Column("file_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("file_upload_url", new TableInfo.Column("file_upload_url", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("tag", new TableInfo.Column("tag", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("is_confirm", new TableInfo.Column("is_confirm", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("modify_file_url", new TableInfo.Column("modify_file_url",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoAttachmentTable.put("file_type", new TableInfo.Column("file_type", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // pos is the only non-key NOT NULL column, so its flag is true with key position
                // 0; changing its nullability in CREATE TABLE without changing this flag fails
                // validation.
                photoAttachmentTable.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY));

                //对照表 photo_attachment_table
                final HashSet foreignKeysAttachment = new HashSet<>(0);

                //对照表 photo_attachment_table
                final HashSet indicesAttachment = new HashSet<>(0);

                //对照表 photo_attachment_table
                final TableInfo attachmentInfo = new TableInfo("photo_attachment_table", photoAttachmentTable, foreignKeysAttachment, indicesAttachment);

                //数据库表 photo_attachment_table
                final TableInfo existingAttachment = TableInfo.read(db, "photo_attachment_table");

                //对照数据库表 photo_attachment_table
                if (!attachmentInfo.equals(existingAttachment)) {

                    // Returning at the first mismatch means a broken attachment table is reported
                    // before photo_note_table is checked at all.
                    return new RoomOpenHelper.ValidationResult(false, "photo_attachment_table(com.belrofen.frame.database.PhotoAttachmentResult).\n"
                            + " Expected:\n" + attachmentInfo + "\n"
                            + " Found:\n" + existingAttachment);
                }

                //对照表 photo_note_table
                final HashMap<String, TableInfo.Column> photoNoteTable = new HashMap<>(9);
                // The note table repeats the attachment layout, except that noteId is the key and
                // note_text takes the place of file_upload_url.
                photoNoteTable.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("note_text", new TableInfo.Column("note_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("is_confirm", new TableInfo.Column("is_confirm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("modify_file_url", new TableInfo.Column("modify_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoNoteTable.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                //对照表 photo_note_table
                final HashSet foreignKeysNote = new HashSet<>(0);

                //对照表 photo_note_table
                final HashSet indicesNote = new HashSet<>(0);

                //对照表 photo_note_table
                final TableInfo noteInfo = new TableInfo("photo_note_table", photoNoteTable, foreignKeysNote, indicesNote);

                //数据库表 photo_note_table
                final TableInfo existingNote = TableInfo.read(db, "photo_note_table");

                //对照数据库表 photo_note_table
                if (!noteInfo.equals(existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "photo_note_table(com.belrofen.frame.database.NoteAttachmentResult).\n"
                            + " Expected:\n" + noteInfo + "\n"
                            + " Found:\n" + existingNote);
                }

                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_HASH);

        final Context context = configuration.context;
        final String name = configuration.name;
        // A null context is rejected before the SQLite helper is built, since the helper
        // configuration is built from it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is set as the SQLite callback, so create, upgrade and open events
        // from the factory's helper go through the delegate above.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Must run off the main thread; it deletes every row of both tables in one transaction, so
     * readers never see one table cleared while the other is not.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `photo_attachment_table`");
            db.execSQL("DELETE FROM `photo_note_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main database file before that
            // file is compacted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was made
            // within an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so Room receives an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, which tells Room that neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(AttachmentDao.class, Collections.emptyList());
        typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Double-checked locking: the unlocked read returns the cached note DAO cheaply, and the
     * second check inside the lock stops two threads from each building one.
     */
    @Override
    public final NoteDao clientDao() {
        if (noteDao != null) {
            return noteDao;
        }
        synchronized (this) {
            if(noteDao == null) {
                noteDao = new PhotoNoteDaoImpl(this);
            }
            return noteDao;
        }
    }

    /**
     * Same double-checked pattern as clientDao, here for the attachment DAO; both getters lock on
     * the database object itself.
     */
    @Override
    public final AttachmentDao contactDao() {
        if (attachmentDao != null) {
            return attachmentDao;
        }
        synchronized (this) {
            if(attachmentDao == null) {
                attachmentDao = new PhotoAttachmentDaoImpl(this);
            }
            return attachmentDao;
        }
    }
}
