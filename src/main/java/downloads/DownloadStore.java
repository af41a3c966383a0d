/*
 * Persists the five core fields of DownloadRecord in a single SQLite table managed by
 * SQLiteOpenHelper. insert writes a whole row keyed by id, updateState rewrites state, time stamp
 * and progress, getById and getByUri rebuild a record through its five-argument constructor, and
 * delete removes a row. Details such as name or file location are not stored, so records read back
 * lack them.
 */
package downloads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline downloads, one row each, in an SQLite database of their own. The database is opened
 * on first use.
 */
public class DownloadStore extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "valmera_downloads.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for existing databases, which would then
     * have to change the table itself.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "downloads";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_URI = "uri";
    private static final String COLUMN_STATE = "state";
    private static final String COLUMN_TIME_STAMP = "time_stamp";
    private static final String COLUMN_PROGRESS = "progress";

    public DownloadStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database is first created; the id primary key
        // is what lets insert replace an existing row.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COLUMN_ID + " TEXT PRIMARY KEY NOT NULL, "
                + COLUMN_URI + " TEXT, "
                + COLUMN_STATE + " INTEGER NOT NULL, "
                + COLUMN_TIME_STAMP + " TEXT, "
                + COLUMN_PROGRESS + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }

    /** Adds the record, replacing the one with the same id. */
    public void insert(DownloadRecord record) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, record.getId());
        values.put(COLUMN_URI, record.getUri());
        values.put(COLUMN_STATE, record.getState());
        values.put(COLUMN_TIME_STAMP, record.getTimeStamp());
        values.put(COLUMN_PROGRESS, record.getProgress());
        // CONFLICT_REPLACE removes any row with the same id before inserting, so inserting id "a"
        // twice leaves one row holding the second record's values.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The download fetched from {@code uri}, or null when there is none. */
    public DownloadRecord getByUri(String uri) {
        // uri is not unique in the schema, so with limit "1" and no ordering, which of several
        // matching rows comes back is not defined; a null uri is rejected as a bind argument.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, COLUMN_URI + " = ?",
                new String[] {uri}, null, null, null, "1")) {
            // The try-with-resources block closes the cursor on both returns.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DownloadRecord(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TIME_STAMP)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_PROGRESS)));
        }
    }

    /** Writes state, time stamp and progress of the download {@code id}; returns the rows changed. */
    public int updateState(String id, int state, String timeStamp, long progress) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATE, state);
        values.put(COLUMN_TIME_STAMP, timeStamp);
        values.put(COLUMN_PROGRESS, progress);
        // Touches only an existing row: an unknown id changes nothing and returns 0, so a record
        // must be inserted first.
        return getWritableDatabase().update(TABLE, values, COLUMN_ID + " = ?", new String[] {id});
    }

    /** The download {@code id}, or null when there is none. */
    public DownloadRecord getById(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, COLUMN_ID + " = ?",
                new String[] {id}, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DownloadRecord(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TIME_STAMP)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_PROGRESS)));
        }
    }

    /** Removes the download {@code id}; returns the rows removed. */
    public int delete(String id) {
        // Returns 0 when no row has this id.
        return getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[] {id});
    }
}
