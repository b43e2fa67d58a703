/*
 * Stores SubscribeBean records in the subscribe_list SQLite table through Room. On the way in,
 * each bean becomes bound statement arguments; on the way out, each bean is rebuilt column by
 * column from a cursor. The constructor prepares four reusable statement objects that share the
 * one RoomDatabase: an insert-or-replace, a delete keyed on subscribeId, a full-row update keyed
 * on subscribeId, and a table-wide delete. Every write method wraps its statement in a transaction
 * that is marked successful only after the statement runs, so a failing batch rolls back as a
 * whole. Reads come back either as a one-off list or as LiveData that re-queries whenever Room
 * reports the table changed.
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

import lanbetra.brainwavestus.bean.SubscribeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SubscribeDao against one RoomDatabase. Every field is final and set once in the
 * constructor, so one instance serves every call made through it for as long as that database is
 * used.
 */
@SuppressWarnings("unchecked")
public final class SubscribeDao_Impl implements SubscribeDao {
  /**
   * Database handle that owns every transaction here; each adapter and shared statement below is
   * built from it and compiles its SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert path: writes whole rows with INSERT OR REPLACE. Inserting a bean whose key already
   * exists overwrites that row instead of failing on the conflict.
   */
  private final EntityInsertionAdapter<SubscribeBean> __insertionAdapterOfSubscribeBean;

  /**
   * Delete path: matches rows on subscribeId alone, so every other field of the bean passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SubscribeBean> __deletionAdapterOfSubscribeBean;

  /**
   * Update path: rewrites all 29 columns of the row whose subscribeId matches the bean.
   */
  private final EntityDeletionOrUpdateAdapter<SubscribeBean> __updateAdapterOfSubscribeBean;

  /**
   * Statement for deleteAll. It is acquired and released around each call so the compiled DELETE
   * can be reused rather than rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter up front. Each adapter compiles its SQL only when its statement is first
   * acquired, so constructing this object performs no database work by itself.
   */
  public SubscribeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the insert SQL with a bind method; insert(...) calls bind once per bean and executes
    // the same compiled statement for each.
    this.__insertionAdapterOfSubscribeBean = new EntityInsertionAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a subscribeId of 0 into NULL before it is stored. A bean with
        // subscribeId 0 arrives as NULL, which SQLite fills with a fresh rowid when the column is
        // an INTEGER PRIMARY KEY. A bean with subscribeId 7 stays 7 and, through OR REPLACE,
        // overwrites any existing row 7. The column order here must match bind indices 1 to 29
        // below.
        return "INSERT OR REPLACE INTO `subscribe_list` (`subscribeId`,`id`,`appname`,`color`,`created_at`,`des`,`discount_in_app`,`discount_price`,`in_app`,`international`,`international_promotition`,`language`,`minus_price`,`new_promotition`,`no_auto_description`,`no_auto_in_app`,`no_auto_price`,`no_auto_promotition`,`no_auto_title`,`num`,`platform`,`price`,`promotition`,`title`,`type`,`unit`,`updated_at`,`isSelect`,`dollar_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        // Index 1 feeds the nullif placeholder, so a 0 bound here is stored as NULL rather than as
        // 0.
        stmt.bindLong(1, value.getSubscribeId());
        stmt.bindLong(2, value.getId());
        // Each nullable String gets an explicit bindNull, because bindString rejects a null
        // argument. The column then holds SQL NULL, which the read paths return as a Java null.
        if (value.getAppname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppname());
        }
        // Primitive int fields such as color, international and num cannot be null, so they bind
        // straight as integers with no branch.
        stmt.bindLong(4, value.getColor());
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getDes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDes());
        }
        if (value.getDiscount_in_app() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscount_in_app());
        }
        if (value.getDiscount_price() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscount_price());
        }
        if (value.getIn_app() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIn_app());
        }
        stmt.bindLong(10, value.getInternational());
        if (value.getInternational_promotition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInternational_promotition());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        if (value.getMinus_price() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMinus_price());
        }
        if (value.getNew_promotition() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNew_promotition());
        }
        if (value.getNo_auto_description() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNo_auto_description());
        }
        if (value.getNo_auto_in_app() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNo_auto_in_app());
        }
        if (value.getNo_auto_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNo_auto_price());
        }
        if (value.getNo_auto_promotition() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNo_auto_promotition());
        }
        if (value.getNo_auto_title() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNo_auto_title());
        }
        stmt.bindLong(20, value.getNum());
        if (value.getPlatform() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlatform());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrice());
        }
        if (value.getPromotition() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromotition());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUnit());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdated_at());
        }
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false; both
        // read paths map any nonzero value back to true.
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(28, _tmp);
        // dollar_id fills the last of the 29 placeholders. Adding a column means extending the
        // column list, this binding sequence and the cursor mapping below in step.
        stmt.bindLong(29, value.getDollar_id());
      }
    };
    // Reuses one compiled DELETE per handleMultiple call, binding each bean's key in turn and
    // executing it once per bean.
    this.__deletionAdapterOfSubscribeBean = new EntityDeletionOrUpdateAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row; a bean with no matching subscribeId deletes nothing and
        // raises no error.
        return "DELETE FROM `subscribe_list` WHERE `subscribeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        // nullif is not applied here. A bean still holding subscribeId 0 therefore matches only a
        // row actually stored with key 0.
        stmt.bindLong(1, value.getSubscribeId());
      }
    };
    // Same adapter type as the delete path: both bind one bean per execution and affect only rows
    // matched by key.
    this.__updateAdapterOfSubscribeBean = new EntityDeletionOrUpdateAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint held by
        // another row, that row is removed so this update can proceed. The WHERE placeholder is
        // the 30th parameter, bound after all 29 SET values.
        return "UPDATE OR REPLACE `subscribe_list` SET `subscribeId` = ?,`id` = ?,`appname` = ?,`color` = ?,`created_at` = ?,`des` = ?,`discount_in_app` = ?,`discount_price` = ?,`in_app` = ?,`international` = ?,`international_promotition` = ?,`language` = ?,`minus_price` = ?,`new_promotition` = ?,`no_auto_description` = ?,`no_auto_in_app` = ?,`no_auto_price` = ?,`no_auto_promotition` = ?,`no_auto_title` = ?,`num` = ?,`platform` = ?,`price` = ?,`promotition` = ?,`title` = ?,`type` = ?,`unit` = ?,`updated_at` = ?,`isSelect` = ?,`dollar_id` = ? WHERE `subscribeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        // Index 1 writes subscribeId back with the same value that index 30 uses in the WHERE
        // clause, so this path never moves a row to a different key.
        stmt.bindLong(1, value.getSubscribeId());
        stmt.bindLong(2, value.getId());
        if (value.getAppname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppname());
        }
        stmt.bindLong(4, value.getColor());
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getDes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDes());
        }
        if (value.getDiscount_in_app() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscount_in_app());
        }
        if (value.getDiscount_price() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscount_price());
        }
        if (value.getIn_app() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIn_app());
        }
        stmt.bindLong(10, value.getInternational());
        if (value.getInternational_promotition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInternational_promotition());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        if (value.getMinus_price() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMinus_price());
        }
        if (value.getNew_promotition() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNew_promotition());
        }
        if (value.getNo_auto_description() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNo_auto_description());
        }
        if (value.getNo_auto_in_app() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNo_auto_in_app());
        }
        if (value.getNo_auto_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNo_auto_price());
        }
        if (value.getNo_auto_promotition() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNo_auto_promotition());
        }
        if (value.getNo_auto_title() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNo_auto_title());
        }
        stmt.bindLong(20, value.getNum());
        if (value.getPlatform() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlatform());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrice());
        }
        if (value.getPromotition() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromotition());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUnit());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdated_at());
        }
        final int _tmp;
        // Same 1/0 encoding as the insert path, so both write paths store identical values for the
        // same bean.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(28, _tmp);
        stmt.bindLong(29, value.getDollar_id());
        // Index 30 selects the row to change; a bean whose key is absent from the table updates
        // nothing.
        stmt.bindLong(30, value.getSubscribeId());
      }
    };
    // No entity is involved, so a plain shared statement with no bind method is enough.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of subscribe_list is removed.
        final String _query = "DELETE FROM subscribe_list";
        return _query;
      }
    };
  }

  /**
   * Inserts every given bean inside one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An empty
   * array runs no insert and commits an empty transaction.
   */
  @Override
  public void insert(SubscribeBean... beans) {
    // Fails fast when the current thread is inside a suspending Room transaction, which this
    // blocking method must not join; every method below begins with the same guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscribeBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean by subscribeId inside one transaction. handleMultiple returns the number of
   * rows removed, but that count is dropped here.
   */
  @Override
  public void delete(SubscribeBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubscribeBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each bean's row inside one transaction, applying beans in array order and dropping
   * the affected-row count.
   */
  @Override
  public void update(SubscribeBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscribeBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insert(SubscribeBean...), with the same all-or-nothing transaction and the same
   * handling of a 0 key.
   */
  @Override
  public void insert(List<SubscribeBean> SubscribeBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscribeBean.insert(SubscribeBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete(SubscribeBean...); rows are still matched by subscribeId only.
   */
  @Override
  public void delete(List<SubscribeBean> SubscribeBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubscribeBean.handleMultiple(SubscribeBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of update(SubscribeBean...); the rollback behaviour on failure is identical.
   */
  @Override
  public void update(List<SubscribeBean> SubscribeBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscribeBean.handleMultiple(SubscribeBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table inside one transaction by reusing the compiled DELETE held in the shared
   * statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the shared
    // statement is not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs even when the delete throws, so the shared statement is never left acquired
      // after a failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table into a new list inside one transaction, so all rows come from one
   * consistent view. An empty table yields an empty list, never null.
   */
  @Override
  public List<SubscribeBean> querySubscribeList() {
    final String _sql = "SELECT * FROM subscribe_list";
    // The second argument is 0 because the SQL has no placeholders. The query object comes from a
    // pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
        // throws if any expected column is missing, so a schema mismatch fails loudly instead of
        // filling the wrong fields.
        final int _cursorIndexOfSubscribeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribeId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAppname = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfDiscountInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_in_app");
        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_price");
        final int _cursorIndexOfInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app");
        final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "international");
        final int _cursorIndexOfInternationalPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "international_promotition");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfMinusPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minus_price");
        final int _cursorIndexOfNewPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "new_promotition");
        final int _cursorIndexOfNoAutoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_description");
        final int _cursorIndexOfNoAutoInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_in_app");
        final int _cursorIndexOfNoAutoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_price");
        final int _cursorIndexOfNoAutoPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_promotition");
        final int _cursorIndexOfNoAutoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_title");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "promotition");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
        final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollar_id");
        // Sized to the cursor's row count up front, so adding rows never has to grow the list.
        final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SubscribeBean _item;
          final int _tmpSubscribeId;
          _tmpSubscribeId = _cursor.getInt(_cursorIndexOfSubscribeId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpAppname;
          // String columns read through getString come back as Java null when stored as SQL NULL,
          // mirroring the bindNull calls on the write side.
          _tmpAppname = _cursor.getString(_cursorIndexOfAppname);
          final int _tmpColor;
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          final String _tmpCreated_at;
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpDes;
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
          final String _tmpDiscount_in_app;
          _tmpDiscount_in_app = _cursor.getString(_cursorIndexOfDiscountInApp);
          final String _tmpDiscount_price;
          _tmpDiscount_price = _cursor.getString(_cursorIndexOfDiscountPrice);
          final String _tmpIn_app;
          _tmpIn_app = _cursor.getString(_cursorIndexOfInApp);
          final int _tmpInternational;
          _tmpInternational = _cursor.getInt(_cursorIndexOfInternational);
          final String _tmpInternational_promotition;
          _tmpInternational_promotition = _cursor.getString(_cursorIndexOfInternationalPromotition);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          final String _tmpMinus_price;
          _tmpMinus_price = _cursor.getString(_cursorIndexOfMinusPrice);
          final String _tmpNew_promotition;
          _tmpNew_promotition = _cursor.getString(_cursorIndexOfNewPromotition);
          final String _tmpNo_auto_description;
          _tmpNo_auto_description = _cursor.getString(_cursorIndexOfNoAutoDescription);
          final String _tmpNo_auto_in_app;
          _tmpNo_auto_in_app = _cursor.getString(_cursorIndexOfNoAutoInApp);
          final String _tmpNo_auto_price;
          _tmpNo_auto_price = _cursor.getString(_cursorIndexOfNoAutoPrice);
          final String _tmpNo_auto_promotition;
          _tmpNo_auto_promotition = _cursor.getString(_cursorIndexOfNoAutoPromotition);
          final String _tmpNo_auto_title;
          _tmpNo_auto_title = _cursor.getString(_cursorIndexOfNoAutoTitle);
          final int _tmpNum;
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
          final String _tmpPlatform;
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
          final String _tmpPrice;
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          final String _tmpPromotition;
          _tmpPromotition = _cursor.getString(_cursorIndexOfPromotition);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpUnit;
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          final String _tmpUpdated_at;
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          final boolean _tmpIsSelect;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSelect);
          // Any nonzero stored value becomes true: 1 gives true, 0 gives false, and a stray 2
          // would also give true.
          _tmpIsSelect = _tmp != 0;
          final int _tmpDollar_id;
          _tmpDollar_id = _cursor.getInt(_cursorIndexOfDollarId);
          // The argument order must match the SubscribeBean constructor's parameter order exactly.
          // Many neighbouring parameters are all Strings, so a swap would still compile but put
          // values into the wrong fields.
          _item = new SubscribeBean(_tmpSubscribeId,_tmpId,_tmpAppname,_tmpColor,_tmpCreated_at,_tmpDes,_tmpDiscount_in_app,_tmpDiscount_price,_tmpIn_app,_tmpInternational,_tmpInternational_promotition,_tmpLanguage,_tmpMinus_price,_tmpNew_promotition,_tmpNo_auto_description,_tmpNo_auto_in_app,_tmpNo_auto_price,_tmpNo_auto_promotition,_tmpNo_auto_title,_tmpNum,_tmpPlatform,_tmpPrice,_tmpPromotition,_tmpTitle,_tmpType,_tmpUnit,_tmpUpdated_at,_tmpIsSelect,_tmpDollar_id);
          _result.add(_item);
        }
        // Marked successful only after every row is built. If mapping throws, this is skipped and
        // the read transaction ends without committing, which leaves stored data untouched.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released even on error; the outer finally then
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that runs the same SELECT whenever the invalidation tracker reports a change
   * to subscribe_list, delivering a fresh list each time. The query runs when the LiveData is
   * observed, not at this call.
   */
  @Override
  public LiveData<List<SubscribeBean>> querySubscribeListLiveData() {
    final String _sql = "SELECT * FROM subscribe_list";
    // Unlike in querySubscribeList, this pooled query outlives the method, because the callable
    // below reuses it for every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the tracker watches, so only changes to subscribe_list trigger
    // a refresh. The true flag marks the computation as transactional, matching the
    // beginTransaction inside call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscribe_list"}, true, new Callable<List<SubscribeBean>>() {
      @Override
      public List<SubscribeBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSubscribeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppname = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
            final int _cursorIndexOfDiscountInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_in_app");
            final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_price");
            final int _cursorIndexOfInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app");
            final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "international");
            final int _cursorIndexOfInternationalPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "international_promotition");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfMinusPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minus_price");
            final int _cursorIndexOfNewPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "new_promotition");
            final int _cursorIndexOfNoAutoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_description");
            final int _cursorIndexOfNoAutoInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_in_app");
            final int _cursorIndexOfNoAutoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_price");
            final int _cursorIndexOfNoAutoPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_promotition");
            final int _cursorIndexOfNoAutoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "no_auto_title");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPromotition = CursorUtil.getColumnIndexOrThrow(_cursor, "promotition");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
            final int _cursorIndexOfDollarId = CursorUtil.getColumnIndexOrThrow(_cursor, "dollar_id");
            // Sized to the row count, as in the one-off read.
            final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SubscribeBean _item;
              final int _tmpSubscribeId;
              _tmpSubscribeId = _cursor.getInt(_cursorIndexOfSubscribeId);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpAppname;
              _tmpAppname = _cursor.getString(_cursorIndexOfAppname);
              final int _tmpColor;
              _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              final String _tmpCreated_at;
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              final String _tmpDes;
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
              final String _tmpDiscount_in_app;
              _tmpDiscount_in_app = _cursor.getString(_cursorIndexOfDiscountInApp);
              final String _tmpDiscount_price;
              _tmpDiscount_price = _cursor.getString(_cursorIndexOfDiscountPrice);
              final String _tmpIn_app;
              _tmpIn_app = _cursor.getString(_cursorIndexOfInApp);
              final int _tmpInternational;
              _tmpInternational = _cursor.getInt(_cursorIndexOfInternational);
              final String _tmpInternational_promotition;
              _tmpInternational_promotition = _cursor.getString(_cursorIndexOfInternationalPromotition);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              final String _tmpMinus_price;
              _tmpMinus_price = _cursor.getString(_cursorIndexOfMinusPrice);
              final String _tmpNew_promotition;
              _tmpNew_promotition = _cursor.getString(_cursorIndexOfNewPromotition);
              final String _tmpNo_auto_description;
              _tmpNo_auto_description = _cursor.getString(_cursorIndexOfNoAutoDescription);
              final String _tmpNo_auto_in_app;
              _tmpNo_auto_in_app = _cursor.getString(_cursorIndexOfNoAutoInApp);
              final String _tmpNo_auto_price;
              _tmpNo_auto_price = _cursor.getString(_cursorIndexOfNoAutoPrice);
              final String _tmpNo_auto_promotition;
              _tmpNo_auto_promotition = _cursor.getString(_cursorIndexOfNoAutoPromotition);
              final String _tmpNo_auto_title;
              _tmpNo_auto_title = _cursor.getString(_cursorIndexOfNoAutoTitle);
              final int _tmpNum;
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
              final String _tmpPlatform;
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              final String _tmpPrice;
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              final String _tmpPromotition;
              _tmpPromotition = _cursor.getString(_cursorIndexOfPromotition);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpUnit;
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              final String _tmpUpdated_at;
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              final boolean _tmpIsSelect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSelect);
              // Same rule as the one-off read: any nonzero stored value yields true.
              _tmpIsSelect = _tmp != 0;
              final int _tmpDollar_id;
              _tmpDollar_id = _cursor.getInt(_cursorIndexOfDollarId);
              // Must list its arguments in the same order as the one-off read, so both paths build
              // identical beans from the same row.
              _item = new SubscribeBean(_tmpSubscribeId,_tmpId,_tmpAppname,_tmpColor,_tmpCreated_at,_tmpDes,_tmpDiscount_in_app,_tmpDiscount_price,_tmpIn_app,_tmpInternational,_tmpInternational_promotition,_tmpLanguage,_tmpMinus_price,_tmpNew_promotition,_tmpNo_auto_description,_tmpNo_auto_in_app,_tmpNo_auto_price,_tmpNo_auto_promotition,_tmpNo_auto_title,_tmpNum,_tmpPlatform,_tmpPrice,_tmpPromotition,_tmpTitle,_tmpType,_tmpUnit,_tmpUpdated_at,_tmpIsSelect,_tmpDollar_id);
              _result.add(_item);
            }
            // Committed only after the full list is built, so an observer never receives a
            // partially mapped list from a failed refresh.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query stays alive for the next refresh.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when this callable is finalized by the garbage
      // collector, because the LiveData may call it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
