/*
 * Stores and reads Order rows in the `order` table of a Room database, binding each Order's
 * sixteen fields to columns by position and rebuilding Orders from cursor rows. Writes go through
 * an insertion adapter, an update adapter and three shared delete statements, all built once in
 * the constructor and reused on every call. Reads acquire a pooled query per call, bind the
 * filters in placeholder order and map each row with the same column-to-setter steps. Each public
 * method does its database work inside its own transaction, which commits only once
 * setTransactionSuccessful is reached, so a failure part way through rolls back the whole batch.
 * The LiveData read reruns whenever the table is invalidated; the List reads return at once on the
 * calling thread.
 */
package lanbetra.brainwavestus.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanbetra.brainwavestus.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrderDao_Impl implements OrderDao {
  /**
   * Database every statement below runs against; its beginTransaction and endTransaction calls
   * bracket each public method.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Order into one INSERT OR REPLACE row; both insert overloads share it, so its column
   * order is the only place the insert layout is defined.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Turns one Order into one UPDATE keyed on its id; both update overloads share it.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * Compiled once and reused by deleteAll through acquire and release, rather than recompiling the
   * DELETE on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused statement whose single placeholder is rebound with the caller's buyType on each
   * deleteSubscribeOrder call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscribeOrder;

  /**
   * Reused statement for deleteNotSubscribeOrder; it removes the complement of what the statement
   * above removes for the same buyType.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotSubscribeOrder;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles createQuery once and calls bind for each Order passed to insert,
    // executing the statement once per Order.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is deleted and the new
        // one written in its place. nullif(?, 0) turns an id of 0 into NULL, so an Order whose id
        // is still 0 is written without an explicit key instead of with key 0.
        return "INSERT OR REPLACE INTO `order` (`id`,`user_id`,`price`,`orderId`,`describe`,`buyType`,`isBnSession`,`englishName`,`googlePayId`,`isUploadSuccess`,`googleOrderToken`,`payTime`,`expiresTime`,`deadline_microtime`,`prepayId`,`dollarId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list above exactly; inserting or
      // reordering a column means shifting every later index here and in the update binder.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindDouble(3, value.getPrice());
        // Nullable strings are bound as SQL NULL rather than passed to bindString, so a null field
        // is stored as NULL and comes back as null from getString.
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescribe());
        }
        stmt.bindLong(6, value.getBuyType());
        // Booleans are stored as integers, true as 1 and false as 0; the readers below treat any
        // non-zero value as true.
        final int _tmp;
        _tmp = value.isBnSession() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getEnglishName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnglishName());
        }
        if (value.getGooglePayId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGooglePayId());
        }
        final int _tmp_1;
        _tmp_1 = value.isUploadSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getGoogleOrderToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGoogleOrderToken());
        }
        stmt.bindLong(12, value.getPayTime());
        stmt.bindLong(13, value.getExpiresTime());
        stmt.bindLong(14, value.getDeadline_microtime());
        if (value.getPrepayId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrepayId());
        }
        stmt.bindLong(16, value.getDollarId());
      }
    };
    // The update adapter compiles its query once and binds and runs it for each Order handed to
    // handleMultiple.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values clash with another row's unique key, that
        // other row is removed so the update can go through.
        return "UPDATE OR REPLACE `order` SET `id` = ?,`user_id` = ?,`price` = ?,`orderId` = ?,`describe` = ?,`buyType` = ?,`isBnSession` = ?,`englishName` = ?,`googlePayId` = ?,`isUploadSuccess` = ?,`googleOrderToken` = ?,`payTime` = ?,`expiresTime` = ?,`deadline_microtime` = ?,`prepayId` = ?,`dollarId` = ? WHERE `id` = ?";
      }

      // Binds the same sixteen values in the same order as the insert binder, then one more for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindDouble(3, value.getPrice());
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescribe());
        }
        stmt.bindLong(6, value.getBuyType());
        final int _tmp;
        _tmp = value.isBnSession() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getEnglishName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnglishName());
        }
        if (value.getGooglePayId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGooglePayId());
        }
        final int _tmp_1;
        _tmp_1 = value.isUploadSuccess() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getGoogleOrderToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGoogleOrderToken());
        }
        stmt.bindLong(12, value.getPayTime());
        stmt.bindLong(13, value.getExpiresTime());
        stmt.bindLong(14, value.getDeadline_microtime());
        if (value.getPrepayId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrepayId());
        }
        stmt.bindLong(16, value.getDollarId());
        // Placeholder 17 repeats the id so the WHERE clause finds the row by the Order's own id;
        // since SET id receives the same value, the key itself doesn't change. An Order whose id
        // matches no row updates nothing and raises no error.
        stmt.bindLong(17, value.getId());
      }
    };
    // Holds the single DELETE that clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `order`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscribeOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The buyType placeholder is filled per call; for example deleteSubscribeOrder(2) removes
        // only rows whose buyType is 2.
        final String _query = "DELETE FROM `order` WHERE buyType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotSubscribeOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The complementary filter: deleteNotSubscribeOrder(2) removes every row whose buyType is
        // anything other than 2.
        final String _query = "DELETE FROM `order` WHERE buyType !=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given Orders in one transaction, so either every row is written or, if one fails,
   * none of them remain.
   */
  @Override
  public void insert(final Order... orders) {
    // Room's guard that this blocking call isn't being made from inside a suspending transaction;
    // it runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Order goes through the insertion adapter's bind and execute; an empty array opens and
      // commits a transaction that writes nothing.
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only when setTransactionSuccessful ran; if insert threw,
      // the whole batch is rolled back and the exception still propagates.
      __db.endTransaction();
    }
  }

  /**
   * Updates all given Orders by id inside one transaction, with the same all-or-nothing rule as
   * insert.
   */
  @Override
  public void update(final Order... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per Order; the count of changed rows it
      // returns is not used here.
      __updateAdapterOfOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List version of the varargs insert; same transaction and adapter, so both overloads write rows
   * identically.
   */
  @Override
  public void insert(final List<Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List version of the varargs update, sharing the adapter and transaction pattern.
   */
  @Override
  public void update(final List<Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a single transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so it stays reserved for the whole call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the statement is handed back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row whose buyType equals the argument, regardless of user_id.
   */
  @Override
  public void deleteSubscribeOrder(final int buyType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscribeOrder.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction opens; each call rebinds placeholder 1, so a stale
    // value from an earlier call is never used.
    _stmt.bindLong(_argIndex, buyType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next deleteSubscribeOrder call reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteSubscribeOrder.release(_stmt);
    }
  }

  /**
   * Deletes every row whose buyType differs from the argument, regardless of user_id. Calling this
   * and deleteSubscribeOrder with the same value removes all rows that have a buyType.
   */
  @Override
  public void deleteNotSubscribeOrder(final int buyType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotSubscribeOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, buyType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotSubscribeOrder.release(_stmt);
    }
  }

  /**
   * Returns a LiveData holding every Order; the Callable below runs again each time the `order`
   * table changes while the LiveData is observed, so observers get a fresh list after each write.
   */
  @Override
  public LiveData<List<Order>> queryAllLiveData() {
    final String _sql = "SELECT * FROM `order`";
    // No placeholders, so the query is acquired with 0 arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch; true asks for the
    // Callable to be run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"order"}, true, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // The Callable opens its own transaction too, so the read sees one consistent snapshot
        // even if writes happen elsewhere.
        __db.beginTransaction();
        try {
          // Reads straight from the database cursor without copying it into memory first, and
          // without a cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once per query rather than once per row;
            // getColumnIndexOrThrow fails loudly if a column named here is missing from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
            final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
            final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
            final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
            final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
            final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
            final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
            final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
            final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
            final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
            final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
            final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
            // The list is sized to the cursor's row count up front, so it doesn't have to grow
            // while rows are added.
            final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
            // One new Order per row; each setter takes the column with the matching name, and
            // string columns that are NULL come back as null.
            while(_cursor.moveToNext()) {
              final Order _item;
              _item = new Order();
              _item.setId(_cursor.getInt(_cursorIndexOfId));
              _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
              _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
              _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
              _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
              _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
              final int _tmp;
              // Stored integers become booleans by a non-zero test, so 1 reads as true and 0 as
              // false.
              _tmp = _cursor.getInt(_cursorIndexOfBnSession);
              _item.setBnSession(_tmp != 0);
              _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
              _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
              _item.setUploadSuccess(_tmp_1 != 0);
              _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
              _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
              _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
              _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
              _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
              _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped; an exception while mapping
            // skips this, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed on every path, but the query is not released here because the
            // LiveData may run this Callable again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when this Callable is garbage-collected, since each
      // LiveData refresh reuses the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns this user's Orders with the given buyType and englishName, read synchronously inside a
   * transaction.
   */
  @Override
  public List<Order> querySinglesByEnglishName(final int userId, final int buyType,
      final String name) {
    // Three placeholders, bound in the order user_id, buyType, englishName to match the WHERE
    // clause from left to right.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND buyType =? AND englishName =?";
    // Takes a query object from Room's pool sized for 3 arguments; it must be released once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    _argIndex = 3;
    // A null name is bound as SQL NULL; since englishName = NULL is never true in SQL, that call
    // returns an empty list rather than the rows whose name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked after binding but before the transaction opens, so a misuse fails without touching
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor holds only rows matching all three conditions; no rows gives an empty list,
      // never null.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // Presized from the matched row count, for example 0 for a user with no such order, so the
        // loop below simply doesn't run.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Commit flag set after mapping; the read changes nothing, but leaving it unset would end
        // the transaction as a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor before releasing the query frees the query for reuse by another
        // caller without a cursor still reading through it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this user's Orders whose buyType equals either of the two given values.
   */
  @Override
  public List<Order> queryAllSingles(final int userId, final int buyType, final int buyType2) {
    // For example with buyType 3 and buyType2 5, a row of this user with buyType 3 or 5 is
    // returned and one with buyType 4 is not; passing the same value twice acts as a single
    // equality test.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND (buyType =? OR buyType=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, buyType2);
    // Same guard-then-transaction order as the other reads: assert first, then begin, then query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // Rows map to Orders in cursor order; the SQL has no ORDER BY, so callers should not rely
        // on a particular sequence.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Marks the read transaction successful only after the last row is added.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Both cleanups run in finally, so an exception while mapping still closes the cursor and
        // returns the query to the pool.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this user's Orders whose buyType matches neither given value, the opposite of
   * queryAllSingles for the same arguments.
   */
  @Override
  public List<Order> querySessionOrder(final int userId, final int buyType,
      final int buyType2) {
    // With buyType 3 and buyType2 5, a row with buyType 4 is returned and rows with 3 or 5 are
    // not; together with queryAllSingles(userId, 3, 5) this covers every row of that user that has
    // a buyType.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND buyType !=? AND buyType !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, buyType2);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // Each call builds a new list and new Order objects, so callers can change the result
        // without affecting the database.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Read-only work, but the flag is still needed for endTransaction to commit rather than
        // roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this user's Orders with the given buyType; note the parameters come as buyType then
   * user_id, the reverse of the placeholder order.
   */
  @Override
  public List<Order> isSubscribe(final int buyType, final int user_id) {
    // Placeholder 1 is user_id and placeholder 2 is buyType, so the binding below swaps the
    // parameter order to match.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND buyType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // user_id, the second parameter, goes into placeholder 1; swapping these two binds would
    // filter by the wrong columns without any error.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // An empty result means the user has no order of that buyType; callers test the list
        // instead of getting a boolean.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Committing here ends the read transaction started above, after the last row has been
        // mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this user's Orders with the given buyType and englishName; same SQL as
   * querySinglesByEnglishName, but the parameters arrive as user_id, englishName, buyType.
   */
  @Override
  public List<Order> isUserBuySubCat(final int user_id, final String englishName,
      final int buyType) {
    // englishName is the second parameter yet binds to placeholder 3, because the WHERE clause
    // tests buyType before englishName.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND buyType =? AND englishName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    _argIndex = 3;
    // A null englishName is bound as NULL, and the equality test then matches no row, giving an
    // empty list.
    if (englishName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // Rows map exactly as in the other reads; a column added to the table must also be read
        // here for the Order to carry it.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Committing the read transaction after the last row is mapped, as the other reads do.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are freed in finally so an exception while mapping doesn't hold
        // them.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this user's Orders with the given buyType and englishName; its SQL and parameter order
   * match querySinglesByEnglishName, so both give the same rows for the same inputs.
   */
  @Override
  public List<Order> isSuperPackageUser(final int user_id, final int buyType,
      final String englishName) {
    // Placeholders are user_id, buyType, englishName, which here is also the order of the method's
    // parameters.
    final String _sql = "SELECT *  FROM `order` where user_id=? AND buyType =? AND englishName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, buyType);
    _argIndex = 3;
    // As in the other name filters, a null englishName yields no rows because NULL never compares
    // equal.
    if (englishName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
        final int _cursorIndexOfBuyType = CursorUtil.getColumnIndexOrThrow(_cursor, "buyType");
        final int _cursorIndexOfBnSession = CursorUtil.getColumnIndexOrThrow(_cursor, "isBnSession");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
        final int _cursorIndexOfGooglePayId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePayId");
        final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
        final int _cursorIndexOfGoogleOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderToken");
        final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
        final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
        final int _cursorIndexOfDeadlineMicrotime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline_microtime");
        final int _cursorIndexOfPrepayId = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayId");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollarId");
        // Presized to the cursor's count; the loop adds exactly one Order per matched row.
        final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Order _item;
          _item = new Order();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
          _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
          _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
          _item.setDescribe(_cursor.getString(_cursorIndexOfDescribe));
          _item.setBuyType(_cursor.getInt(_cursorIndexOfBuyType));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBnSession);
          _item.setBnSession(_tmp != 0);
          _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
          _item.setGooglePayId(_cursor.getString(_cursorIndexOfGooglePayId));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadSuccess);
          _item.setUploadSuccess(_tmp_1 != 0);
          _item.setGoogleOrderToken(_cursor.getString(_cursorIndexOfGoogleOrderToken));
          _item.setPayTime(_cursor.getLong(_cursorIndexOfPayTime));
          _item.setExpiresTime(_cursor.getLong(_cursorIndexOfExpiresTime));
          _item.setDeadline_microtime(_cursor.getInt(_cursorIndexOfDeadlineMicrotime));
          _item.setPrepayId(_cursor.getString(_cursorIndexOfPrepayId));
          _item.setDollarId(_cursor.getInt(_cursorIndexOfDollarId));
          _result.add(_item);
        }
        // Commit flag is set only once the whole result has been built; an earlier exception leads
        // to a rollback in the outer finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Both resources are released before the transaction ends in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
