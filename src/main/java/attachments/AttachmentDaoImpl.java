/*
 * Room data access for the MessageAttachment table: it inserts one attachment row, deletes every
 * row, and looks up a stored local path by message id. The constructor prepares an insertion
 * adapter and a shared DELETE statement bound to the given RoomDatabase. Writes run inside a
 * transaction that is committed only if the statement completes. The lookup runs a one-parameter
 * SELECT and closes its cursor and releases its query object whatever happens.
 */
package attachments;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class AttachmentDaoImpl implements AttachmentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MessageAttachment> __insertionAdapterOfMessageAttachment;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttachmentDaoImpl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfMessageAttachment = new EntityInsertionAdapter<MessageAttachment>(db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a row that violates a table constraint fails the statement, and
        // insert then leaves its transaction uncommitted.
        return "INSERT OR ABORT INTO `MessageAttachment` (`id`,`message_id`,`local_path`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageAttachment value) {
        // Parameters are 1-based and follow the column order in the query (id, message_id,
        // local_path); each null field is bound as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageId);
        }
        if (value.localPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.localPath);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageAttachment";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(MessageAttachment attachment) {
    // Room rejects blocking calls made inside a suspending transaction. endTransaction in finally
    // rolls back whenever setTransactionSuccessful was not reached, e.g. when the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String getLocalPath(String id) {
    final String _sql = "SELECT local_path FROM MessageAttachment where message_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; no match and a NULL local_path both return null, so
      // callers cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
