/*
 * Stores and reads CategorySubCat rows in the category_sub_cat table through Room, using the
 * RoomDatabase passed to the constructor. Writes go through three adapters built once in the
 * constructor: insert-or-replace, delete by (id, category_id) and update-or-replace by (id,
 * category_id). A shared statement removes every row. Each write method runs in its own
 * transaction, so a batch is applied whole or not at all. Reads map each row to a CategorySubCat
 * column by column: one query returns a list at once, while three return LiveData whose query
 * reruns whenever the table changes.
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

import lanbetra.brainwavestus.bean.CategorySubCat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubCatDao_Impl implements SubCatDao {
  /**
   * The one database every method opens transactions on; it also supplies the invalidation tracker
   * that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every inserted entity; its statement binds all eleven columns, so a
   * CategorySubCat is written whole.
   */
  private final EntityInsertionAdapter<CategorySubCat> __insertionAdapterOfCategorySubCat;

  /**
   * Deletes match on both id and category_id together, so a row whose id matches but whose
   * category_id differs is left alone.
   */
  private final EntityDeletionOrUpdateAdapter<CategorySubCat> __deletionAdapterOfCategorySubCat;

  /**
   * Rewrites all eleven columns of the row found by the entity's own (id, category_id).
   */
  private final EntityDeletionOrUpdateAdapter<CategorySubCat> __updateAdapterOfCategorySubCat;

  /**
   * Shared between calls, so each use must pair acquire() with release(), as deleteSubCatAll does
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCatAll;

  /**
   * Only builds the adapters and the shared statement; no SQL runs here, so constructing this
   * object does not touch the table.
   */
  public SubCatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategorySubCat = new EntityInsertionAdapter<CategorySubCat>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be replaced instead of failing the insert; for
        // example, inserting an object whose key already exists overwrites the stored row. The
        // eleven placeholders are filled by position in bind below, so the column list and the
        // bind order must change together.
        return "INSERT OR REPLACE INTO `category_sub_cat` (`id`,`category_id`,`ctype`,`englishname`,`version_subcat_img`,`product_num`,`length`,`name`,`tag_color`,`tag_type`,`model_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorySubCat value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        if (value.getCtype() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCtype());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishname());
        }
        if (value.getVersion_subcat_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersion_subcat_img());
        }
        // product_num is read through an int getter, so it can never be null and needs no branch.
        stmt.bindLong(6, value.getProduct_num());
        if (value.getLength() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLength());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getTag_color() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTag_color());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTag_type());
        }
        stmt.bindLong(11, value.getModel_id());
      }
    };
    this.__deletionAdapterOfCategorySubCat = new EntityDeletionOrUpdateAdapter<CategorySubCat>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match; the entity's other fields play no part in which row is
        // removed.
        return "DELETE FROM `category_sub_cat` WHERE `id` = ? AND `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorySubCat value) {
        // Only the two key fields are bound, so a partly filled object with the right id and
        // category_id is enough to delete a row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
      }
    };
    this.__updateAdapterOfCategorySubCat = new EntityDeletionOrUpdateAdapter<CategorySubCat>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: eleven for SET and two for WHERE. OR REPLACE means that if the
        // new values collide with another row's unique key, that other row is dropped instead of
        // the update failing.
        return "UPDATE OR REPLACE `category_sub_cat` SET `id` = ?,`category_id` = ?,`ctype` = ?,`englishname` = ?,`version_subcat_img` = ?,`product_num` = ?,`length` = ?,`name` = ?,`tag_color` = ?,`tag_type` = ?,`model_id` = ? WHERE `id` = ? AND `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorySubCat value) {
        // Positions 1 to 11 repeat the insert binding exactly, including the null-to-NULL handling
        // for strings.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        if (value.getCtype() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCtype());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishname());
        }
        if (value.getVersion_subcat_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersion_subcat_img());
        }
        stmt.bindLong(6, value.getProduct_num());
        if (value.getLength() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLength());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getTag_color() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTag_color());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTag_type());
        }
        stmt.bindLong(11, value.getModel_id());
        // The WHERE key comes from the same getters as positions 1 and 2, so an update can never
        // move a row to a new key; an object with no matching row changes nothing.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getCategory_id());
      }
    };
    this.__preparedStmtOfDeleteSubCatAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM category_sub_cat";
        return _query;
      }
    };
  }

  @Override
  public void insertSubCat(final CategorySubCat... subcat) {
    // Room's check that this blocking call is not made from inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array: if the third of three inserts throws, endTransaction
    // runs without setTransactionSuccessful and the first two are rolled back too.
    __db.beginTransaction();
    try {
      // An empty array inserts nothing, and the transaction still commits.
      __insertionAdapterOfCategorySubCat.insert(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubCat(final CategorySubCat... subcat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows were affected; the count is dropped, so a caller
      // cannot tell whether anything matched.
      __deletionAdapterOfCategorySubCat.handleMultiple(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubCat(final CategorySubCat... subcat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction rule as insert: either every matching row is rewritten or, on an
      // exception, none is.
      __updateAdapterOfCategorySubCat.handleMultiple(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubCatAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block only after
    // endTransaction, so the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCatAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this returns is not passed on to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubCatAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategorySubCat>> queryAllSessionLiveData() {
    // No ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM category_sub_cat";
    // Zero bind arguments. The pooled query is held by the Callable for the whole life of the
    // LiveData and given back only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable on its own executor each time category_sub_cat is invalidated and
    // posts the new list to observers; the true flag marks the query as transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_sub_cat"}, true, new Callable<List<CategorySubCat>>() {
      @Override
      public List<CategorySubCat> call() throws Exception {
        // Reading inside a transaction gives one consistent view of the table while rows are
        // copied out; it is committed after the loop, which changes nothing because only reads
        // were made.
        __db.beginTransaction();
        try {
          // false returns the cursor as is, without copying it into memory first; null means no
          // cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by name once per run, so the order of columns under SELECT *
            // does not matter; getColumnIndexOrThrow throws if a named column is absent from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
            final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
            final int _cursorIndexOfProductNum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_num");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            final List<CategorySubCat> _result = new ArrayList<CategorySubCat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategorySubCat _item;
              _item = new CategorySubCat();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final int _tmpCategory_id;
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
              _item.setCategory_id(_tmpCategory_id);
              final String _tmpCtype;
              // A NULL text column comes back as a null String, which mirrors how the writers
              // store null fields.
              _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
              _item.setCtype(_tmpCtype);
              final String _tmpEnglishname;
              _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
              _item.setEnglishname(_tmpEnglishname);
              final String _tmpVersion_subcat_img;
              _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
              _item.setVersion_subcat_img(_tmpVersion_subcat_img);
              final int _tmpProduct_num;
              _tmpProduct_num = _cursor.getInt(_cursorIndexOfProductNum);
              _item.setProduct_num(_tmpProduct_num);
              final String _tmpLength;
              _tmpLength = _cursor.getString(_cursorIndexOfLength);
              _item.setLength(_tmpLength);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpTag_color;
              _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
              _item.setTag_color(_tmpTag_color);
              final String _tmpTag_type;
              _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
              _item.setTag_type(_tmpTag_type);
              final int _tmpModel_id;
              _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId);
              _item.setModel_id(_tmpModel_id);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor before the outer finally ends the transaction,
            // on both the normal and the exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the Callable itself is reclaimed; until then every
        // rerun reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<CategorySubCat> querySubCatByCategoryId(final int categoryId) {
    // Runs at once on the calling thread and returns a snapshot list that is not updated when the
    // table changes later.
    final String _sql = "SELECT * FROM category_sub_cat WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder 1 gets categoryId; for example, categoryId 5 reads only rows whose category_id
    // is 5.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
        final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
        final int _cursorIndexOfProductNum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_num");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
        final List<CategorySubCat> _result = new ArrayList<CategorySubCat>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategorySubCat _item;
          _item = new CategorySubCat();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpCategory_id;
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
          _item.setCategory_id(_tmpCategory_id);
          final String _tmpCtype;
          _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
          _item.setCtype(_tmpCtype);
          final String _tmpEnglishname;
          _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          _item.setEnglishname(_tmpEnglishname);
          final String _tmpVersion_subcat_img;
          _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
          _item.setVersion_subcat_img(_tmpVersion_subcat_img);
          final int _tmpProduct_num;
          _tmpProduct_num = _cursor.getInt(_cursorIndexOfProductNum);
          _item.setProduct_num(_tmpProduct_num);
          final String _tmpLength;
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
          _item.setLength(_tmpLength);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.setName(_tmpName);
          final String _tmpTag_color;
          _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
          _item.setTag_color(_tmpTag_color);
          final String _tmpTag_type;
          _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
          _item.setTag_type(_tmpTag_type);
          final int _tmpModel_id;
          _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId);
          _item.setModel_id(_tmpModel_id);
          _result.add(_item);
        }
        // The read transaction is committed before returning, and no rows are changed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // A one-shot query, so the pooled statement is given back right after the cursor closes
        // instead of waiting for finalize.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CategorySubCat>> querySubCatLiveDataByCategoryId(final int categoryId) {
    final String _sql = "SELECT * FROM category_sub_cat WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound once, when the LiveData is made, so every rerun keeps filtering on that
    // same value; following another category needs a new call.
    _statement.bindLong(_argIndex, categoryId);
    // Any change to category_sub_cat reruns this query, including changes to rows of other
    // categories, and observers then receive a freshly built list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_sub_cat"}, true, new Callable<List<CategorySubCat>>() {
      @Override
      public List<CategorySubCat> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
            final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
            final int _cursorIndexOfProductNum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_num");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
            final List<CategorySubCat> _result = new ArrayList<CategorySubCat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategorySubCat _item;
              _item = new CategorySubCat();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final int _tmpCategory_id;
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
              _item.setCategory_id(_tmpCategory_id);
              final String _tmpCtype;
              _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
              _item.setCtype(_tmpCtype);
              final String _tmpEnglishname;
              _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
              _item.setEnglishname(_tmpEnglishname);
              final String _tmpVersion_subcat_img;
              _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
              _item.setVersion_subcat_img(_tmpVersion_subcat_img);
              final int _tmpProduct_num;
              _tmpProduct_num = _cursor.getInt(_cursorIndexOfProductNum);
              _item.setProduct_num(_tmpProduct_num);
              final String _tmpLength;
              _tmpLength = _cursor.getString(_cursorIndexOfLength);
              _item.setLength(_tmpLength);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpTag_color;
              _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
              _item.setTag_color(_tmpTag_color);
              final String _tmpTag_type;
              _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
              _item.setTag_type(_tmpTag_type);
              final int _tmpModel_id;
              _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId);
              _item.setModel_id(_tmpModel_id);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CategorySubCat>> querySubCatLiveDataByModelId(final int categoryId) {
    // The parameter, though named categoryId, is matched against model_id, so the rows returned
    // are those with that model_id.
    final String _sql = "SELECT * FROM category_sub_cat WHERE model_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Invalidation is table-wide here as well, so writes to rows with other model_id values still
    // trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_sub_cat"}, true, new Callable<List<CategorySubCat>>() {
      @Override
      public List<CategorySubCat> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
            final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
            final int _cursorIndexOfProductNum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_num");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
            final List<CategorySubCat> _result = new ArrayList<CategorySubCat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategorySubCat _item;
              _item = new CategorySubCat();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final int _tmpCategory_id;
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
              _item.setCategory_id(_tmpCategory_id);
              final String _tmpCtype;
              _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
              _item.setCtype(_tmpCtype);
              final String _tmpEnglishname;
              _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
              _item.setEnglishname(_tmpEnglishname);
              final String _tmpVersion_subcat_img;
              _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
              _item.setVersion_subcat_img(_tmpVersion_subcat_img);
              final int _tmpProduct_num;
              _tmpProduct_num = _cursor.getInt(_cursorIndexOfProductNum);
              _item.setProduct_num(_tmpProduct_num);
              final String _tmpLength;
              _tmpLength = _cursor.getString(_cursorIndexOfLength);
              _item.setLength(_tmpLength);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpTag_color;
              _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
              _item.setTag_color(_tmpTag_color);
              final String _tmpTag_type;
              _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
              _item.setTag_type(_tmpTag_type);
              final int _tmpModel_id;
              _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId);
              _item.setModel_id(_tmpModel_id);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the read transaction whether or not the mapping threw; an exception inside call
          // is not turned into a list.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteSubCat(final List<CategorySubCat> subcat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategorySubCat.handleMultiple(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubCat(final List<CategorySubCat> subcat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategorySubCat.insert(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubCat(final List<CategorySubCat> subcat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategorySubCat.handleMultiple(subcat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
