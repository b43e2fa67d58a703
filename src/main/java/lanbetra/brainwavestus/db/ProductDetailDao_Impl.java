/*
 * Stores and reads products, product sub-categories and custom packages in three SQLite tables
 * (product, product_sub_cat and custom_package) through one RoomDatabase. The constructor builds
 * reusable statement helpers: INSERT OR REPLACE inserters, delete-by-id removers, UPDATE OR
 * REPLACE updaters keyed on id, and three whole-table DELETE statements. The public methods hand
 * entities or query arguments to those helpers or to RoomSQLiteQuery objects, and each runs inside
 * a transaction on the shared database that is committed only when the work finishes without
 * throwing. The sub-category reads return ProductDetail pairs. A first pass over the cursor
 * collects sub-category ids, the private relation fetch fills in the products whose cat_id matches
 * each id, and a second pass builds the results. One read returns LiveData that reruns the same
 * query whenever either the product or the product_sub_cat table changes.
 */
package lanbetra.brainwavestus.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanbetra.brainwavestus.bean.CustomPackage;
import lanbetra.brainwavestus.bean.Product;
import lanbetra.brainwavestus.bean.ProductDetail;
import lanbetra.brainwavestus.bean.ProductSubCat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProductDetailDao on top of a single RoomDatabase. It holds eleven statement helpers:
 * three inserters, two deleters, three updaters and three whole-table deletes. No deletion adapter
 * exists for CustomPackage, so custom_package rows can only be removed all at once through
 * deleteCustomPackage. All state is final and set in the constructor, so one instance can be
 * shared as long as the database it was given stays open.
 */
@SuppressWarnings("unchecked")
public final class ProductDetailDao_Impl implements ProductDetailDao {
  /**
   * The database every helper and query in this object is bound to. Transactions are begun and
   * ended on it, and the relation fetch reads through it while the caller's transaction is still
   * open.
   */
  private final RoomDatabase __db;

  /**
   * Writes Product rows with INSERT OR REPLACE. A row whose key or unique column clashes with an
   * existing row replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Writes ProductSubCat rows into product_sub_cat with INSERT OR REPLACE. The statement has 45
   * bound columns, so the bind order in its adapter must track the column list exactly.
   */
  private final EntityInsertionAdapter<ProductSubCat> __insertionAdapterOfProductSubCat;

  /**
   * Writes CustomPackage rows into custom_package with INSERT OR REPLACE, binding 16 columns.
   */
  private final EntityInsertionAdapter<CustomPackage> __insertionAdapterOfCustomPackage;

  /**
   * Deletes product rows matched only by id. Every other field of the passed Product is ignored,
   * so a stale object with the right id still removes the row.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  /**
   * Deletes product_sub_cat rows by id. Products that point at that id through cat_id are left in
   * place.
   */
  private final EntityDeletionOrUpdateAdapter<ProductSubCat> __deletionAdapterOfProductSubCat;

  /**
   * Rewrites every column of a product row found by the entity's id, using UPDATE OR REPLACE, so a
   * clash on a unique column removes the other row.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  /**
   * Rewrites every column of a product_sub_cat row matched by id, with the same UPDATE OR REPLACE
   * conflict rule as the product updater.
   */
  private final EntityDeletionOrUpdateAdapter<ProductSubCat> __updateAdapterOfProductSubCat;

  /**
   * Rewrites a custom_package row matched by id. It is used by both updateCustomPackage overloads.
   */
  private final EntityDeletionOrUpdateAdapter<CustomPackage> __updateAdapterOfCustomPackage;

  /**
   * A reusable statement that empties the product table. It is acquired and released around each
   * call to deleteProductAll so that the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductAll;

  /**
   * A reusable statement that empties the custom_package table, used by deleteCustomPackage.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomPackage;

  /**
   * A reusable statement that empties the product_sub_cat table, used by deleteSubCtAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCtAll;

  /**
   * Builds each helper with its SQL text and a bind method that maps entity getters to 1-based
   * parameter positions. No SQL runs here. The statements execute only when a public method passes
   * entities to a helper or acquires a shared statement.
   */
  public ProductDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The product inserter. Its createQuery and bind together decide the exact column order
    // written for every Product.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns listed here line up with bind indexes 1 to 22 below. Adding or reordering
        // a column means changing both the list and the bind calls at the same position, or values
        // land in the wrong column.
        return "INSERT OR REPLACE INTO `product` (`id`,`isSelectBn`,`brainstate`,`cat_id`,`created_at`,`description`,`discountprice`,`discountprice_bn`,`englishname`,`ios_discountprice`,`ios_discountprice_bn`,`ios_price`,`ios_price_bn`,`length`,`name`,`price`,`price_bn`,`product_identifier`,`related_products`,`tips`,`updated_at`,`currentProductIsBn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is bound without a null check, so getId must always yield a value. It becomes the
        // row key that the update and delete statements later match on.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The readers convert back by
        // treating any non-zero value as true.
        _tmp = value.isSelectBn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string is bound as SQL NULL when absent rather than passed to bindString,
        // so a null field is stored as NULL and reads back as null.
        if (value.getBrainstate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrainstate());
        }
        // cat_id is a boxed Integer, and null is stored as NULL. A product with a NULL cat_id is
        // never attached to any sub-category, because the relation fetch matches cat_id against an
        // IN list of ids and NULL equals nothing.
        if (value.getCat_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCat_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDiscountprice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscountprice());
        }
        if (value.getDiscountprice_bn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscountprice_bn());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnglishname());
        }
        if (value.getIos_discountprice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIos_discountprice());
        }
        if (value.getIos_discountprice_bn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIos_discountprice_bn());
        }
        if (value.getIos_price() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIos_price());
        }
        if (value.getIos_price_bn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIos_price_bn());
        }
        if (value.getLength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLength());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getPrice_bn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice_bn());
        }
        if (value.getProduct_identifier() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProduct_identifier());
        }
        if (value.getRelated_products() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRelated_products());
        }
        if (value.getTips() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTips());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdated_at());
        }
        // currentProductIsBn is the second boolean column. It is stored as 1 or 0 in position 22,
        // the last placeholder.
        final int _tmp_1;
        _tmp_1 = value.getCurrentProductIsBn() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
      }
    };
    // The sub-category inserter. It writes all 45 ProductSubCat columns with INSERT OR REPLACE, so
    // re-inserting a list of sub-categories that is already stored overwrites those rows in place.
    this.__insertionAdapterOfProductSubCat = new EntityInsertionAdapter<ProductSubCat>(__db) {
      @Override
      public String createQuery() {
        // The bind method below fills these 45 placeholders in order. For example, free is column
        // 8 and version_subcat_img is column 45, the last.
        return "INSERT OR REPLACE INTO `product_sub_cat` (`id`,`isSelectBn`,`cat_identifier`,`created_at`,`ctype`,`detail`,`englishname`,`free`,`hasbn`,`ifbest`,`image`,`img`,`ios_packagediscountprice`,`ios_packagediscountprice_bn`,`ios_packageprice`,`ios_packageprice_bn`,`ios_price`,`ipad_image`,`is_brainwaves`,`is_login`,`isnew`,`keyword`,`manual`,`name`,`new_product`,`num`,`packagebrainstate`,`packagedescription`,`packagediscountprice`,`packagediscountprice_bn`,`packagename`,`packagename_en`,`packageprice`,`packageprice_bn`,`pid`,`price`,`related_products`,`tag_color`,`tag_type`,`teacher`,`teacher_id`,`title`,`unit`,`updated_at`,`version_subcat_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSubCat value) {
        // The id goes first, just as in the product inserter. It is also the key that the
        // ProductDetail queries use to collect related products.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isSelectBn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCat_identifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat_identifier());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated_at());
        }
        if (value.getCtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCtype());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetail());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnglishname());
        }
        // free, hasbn and ifbest are bound as integers with no null check, so their getters must
        // always return a number. The readers get them back with getInt, which turns a stored NULL
        // into 0.
        stmt.bindLong(8, value.getFree());
        stmt.bindLong(9, value.getHasbn());
        stmt.bindLong(10, value.getIfbest());
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getImg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImg());
        }
        if (value.getIos_packagediscountprice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIos_packagediscountprice());
        }
        if (value.getIos_packagediscountprice_bn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIos_packagediscountprice_bn());
        }
        if (value.getIos_packageprice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIos_packageprice());
        }
        if (value.getIos_packageprice_bn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIos_packageprice_bn());
        }
        if (value.getIos_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIos_price());
        }
        if (value.getIpad_image() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIpad_image());
        }
        // is_brainwaves is an integer column but is_login, right after it, is stored as a nullable
        // string. The binder and the readers keep those types distinct: one uses bindLong and
        // getInt, the other bindString and getString.
        stmt.bindLong(19, value.is_brainwaves());
        if (value.is_login() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_login());
        }
        stmt.bindLong(21, value.getIsnew());
        if (value.getKeyword() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKeyword());
        }
        if (value.getManual() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getManual());
        }
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        stmt.bindLong(25, value.getNew_product());
        stmt.bindLong(26, value.getNum());
        if (value.getPackagebrainstate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPackagebrainstate());
        }
        if (value.getPackagedescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPackagedescription());
        }
        if (value.getPackagediscountprice() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPackagediscountprice());
        }
        if (value.getPackagediscountprice_bn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPackagediscountprice_bn());
        }
        if (value.getPackagename() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPackagename());
        }
        if (value.getPackagename_en() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPackagename_en());
        }
        if (value.getPackageprice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackageprice());
        }
        if (value.getPackageprice_bn() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackageprice_bn());
        }
        // pid is bound as an integer without a null check. It has no part in the product relation,
        // which matches product.cat_id against this row's id instead.
        stmt.bindLong(35, value.getPid());
        // price on a sub-category is a double bound with bindDouble, while product price columns
        // are strings. The two are read back with getDouble and getString respectively.
        stmt.bindDouble(36, value.getPrice());
        if (value.getRelated_products() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRelated_products());
        }
        if (value.getTag_color() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTag_color());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTag_type());
        }
        if (value.getTeacher() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTeacher());
        }
        // teacher_id is bound as an integer with no null check, and it is read back with getInt.
        stmt.bindLong(41, value.getTeacher_id());
        if (value.getTitle() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTitle());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUnit());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUpdated_at());
        }
        if (value.getVersion_subcat_img() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVersion_subcat_img());
        }
      }
    };
    // The custom package inserter, which writes 16 columns with INSERT OR REPLACE.
    this.__insertionAdapterOfCustomPackage = new EntityInsertionAdapter<CustomPackage>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here must match the bind indexes: package_name is 2,
        // brainwaves_ids is 8 and end_time is 16.
        return "INSERT OR REPLACE INTO `custom_package` (`id`,`package_name`,`title`,`title_desc`,`image`,`bg_image`,`ipad_bg_image`,`brainwaves_ids`,`price`,`new_price`,`discount_price`,`unit`,`google_pay_id`,`inapp_id`,`start_time`,`end_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomPackage value) {
        // The id is bound without a null check and becomes the key that updateCustomPackage
        // matches on.
        stmt.bindLong(1, value.getId());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTitle_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_desc());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getBg_image() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg_image());
        }
        if (value.getIpad_bg_image() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpad_bg_image());
        }
        if (value.getBrainwaves_ids() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrainwaves_ids());
        }
        // price, new_price and discount_price are bound as doubles with no null check, so they
        // always store a number.
        stmt.bindDouble(9, value.getPrice());
        stmt.bindDouble(10, value.getNew_price());
        stmt.bindDouble(11, value.getDiscount_price());
        if (value.getUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnit());
        }
        if (value.getGoogle_pay_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGoogle_pay_id());
        }
        if (value.getInapp_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInapp_id());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnd_time());
        }
      }
    };
    // The product deleter. handleMultiple runs this statement once per entity and counts the rows
    // it removes.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so deleting an object whose id matches no row removes
        // nothing and raises no error.
        return "DELETE FROM `product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The sub-category deleter. Removing a sub-category does not cascade in this code, so products
    // with that cat_id stay in product.
    this.__deletionAdapterOfProductSubCat = new EntityDeletionOrUpdateAdapter<ProductSubCat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_sub_cat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSubCat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The product updater. It sets all 22 columns from the entity and finds the target row by the
    // entity's id.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // There are 23 placeholders: 22 new column values, then the WHERE id. Because id also
        // appears in the SET list, it is written back with the same value it matched on.
        return "UPDATE OR REPLACE `product` SET `id` = ?,`isSelectBn` = ?,`brainstate` = ?,`cat_id` = ?,`created_at` = ?,`description` = ?,`discountprice` = ?,`discountprice_bn` = ?,`englishname` = ?,`ios_discountprice` = ?,`ios_discountprice_bn` = ?,`ios_price` = ?,`ios_price_bn` = ?,`length` = ?,`name` = ?,`price` = ?,`price_bn` = ?,`product_identifier` = ?,`related_products` = ?,`tips` = ?,`updated_at` = ?,`currentProductIsBn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Bind positions 1 to 22 repeat the inserter's mapping exactly, so a new column has to be
        // added to the inserter, the updater and the readers together.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isSelectBn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getBrainstate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrainstate());
        }
        if (value.getCat_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCat_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDiscountprice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscountprice());
        }
        if (value.getDiscountprice_bn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDiscountprice_bn());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnglishname());
        }
        if (value.getIos_discountprice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIos_discountprice());
        }
        if (value.getIos_discountprice_bn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIos_discountprice_bn());
        }
        if (value.getIos_price() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIos_price());
        }
        if (value.getIos_price_bn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIos_price_bn());
        }
        if (value.getLength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLength());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getPrice_bn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice_bn());
        }
        if (value.getProduct_identifier() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProduct_identifier());
        }
        if (value.getRelated_products() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRelated_products());
        }
        if (value.getTips() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTips());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdated_at());
        }
        final int _tmp_1;
        _tmp_1 = value.getCurrentProductIsBn() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        // Position 23 binds the id a second time for the WHERE clause. For a Product with id 12,
        // both position 1 and position 23 receive 12, so only the row with id 12 changes.
        stmt.bindLong(23, value.getId());
      }
    };
    // The sub-category updater. It rewrites all 45 columns of the row whose id matches the entity.
    this.__updateAdapterOfProductSubCat = new EntityDeletionOrUpdateAdapter<ProductSubCat>(__db) {
      @Override
      public String createQuery() {
        // There are 46 placeholders here: 45 SET values followed by the WHERE id.
        return "UPDATE OR REPLACE `product_sub_cat` SET `id` = ?,`isSelectBn` = ?,`cat_identifier` = ?,`created_at` = ?,`ctype` = ?,`detail` = ?,`englishname` = ?,`free` = ?,`hasbn` = ?,`ifbest` = ?,`image` = ?,`img` = ?,`ios_packagediscountprice` = ?,`ios_packagediscountprice_bn` = ?,`ios_packageprice` = ?,`ios_packageprice_bn` = ?,`ios_price` = ?,`ipad_image` = ?,`is_brainwaves` = ?,`is_login` = ?,`isnew` = ?,`keyword` = ?,`manual` = ?,`name` = ?,`new_product` = ?,`num` = ?,`packagebrainstate` = ?,`packagedescription` = ?,`packagediscountprice` = ?,`packagediscountprice_bn` = ?,`packagename` = ?,`packagename_en` = ?,`packageprice` = ?,`packageprice_bn` = ?,`pid` = ?,`price` = ?,`related_products` = ?,`tag_color` = ?,`tag_type` = ?,`teacher` = ?,`teacher_id` = ?,`title` = ?,`unit` = ?,`updated_at` = ?,`version_subcat_img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSubCat value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isSelectBn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCat_identifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat_identifier());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated_at());
        }
        if (value.getCtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCtype());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetail());
        }
        if (value.getEnglishname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnglishname());
        }
        stmt.bindLong(8, value.getFree());
        stmt.bindLong(9, value.getHasbn());
        stmt.bindLong(10, value.getIfbest());
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        if (value.getImg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImg());
        }
        if (value.getIos_packagediscountprice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIos_packagediscountprice());
        }
        if (value.getIos_packagediscountprice_bn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIos_packagediscountprice_bn());
        }
        if (value.getIos_packageprice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIos_packageprice());
        }
        if (value.getIos_packageprice_bn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIos_packageprice_bn());
        }
        if (value.getIos_price() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIos_price());
        }
        if (value.getIpad_image() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIpad_image());
        }
        stmt.bindLong(19, value.is_brainwaves());
        if (value.is_login() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_login());
        }
        stmt.bindLong(21, value.getIsnew());
        if (value.getKeyword() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKeyword());
        }
        if (value.getManual() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getManual());
        }
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        stmt.bindLong(25, value.getNew_product());
        stmt.bindLong(26, value.getNum());
        if (value.getPackagebrainstate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPackagebrainstate());
        }
        if (value.getPackagedescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPackagedescription());
        }
        if (value.getPackagediscountprice() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPackagediscountprice());
        }
        if (value.getPackagediscountprice_bn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPackagediscountprice_bn());
        }
        if (value.getPackagename() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPackagename());
        }
        if (value.getPackagename_en() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPackagename_en());
        }
        if (value.getPackageprice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackageprice());
        }
        if (value.getPackageprice_bn() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackageprice_bn());
        }
        stmt.bindLong(35, value.getPid());
        stmt.bindDouble(36, value.getPrice());
        if (value.getRelated_products() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRelated_products());
        }
        if (value.getTag_color() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTag_color());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTag_type());
        }
        if (value.getTeacher() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTeacher());
        }
        stmt.bindLong(41, value.getTeacher_id());
        if (value.getTitle() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTitle());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUnit());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUpdated_at());
        }
        if (value.getVersion_subcat_img() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVersion_subcat_img());
        }
        // Position 46 repeats the id for the WHERE clause, in the same way the product updater
        // uses position 23.
        stmt.bindLong(46, value.getId());
      }
    };
    // The custom package updater. It rewrites 16 columns and matches the row by id.
    this.__updateAdapterOfCustomPackage = new EntityDeletionOrUpdateAdapter<CustomPackage>(__db) {
      @Override
      public String createQuery() {
        // There are 17 placeholders: 16 SET values and the WHERE id.
        return "UPDATE OR REPLACE `custom_package` SET `id` = ?,`package_name` = ?,`title` = ?,`title_desc` = ?,`image` = ?,`bg_image` = ?,`ipad_bg_image` = ?,`brainwaves_ids` = ?,`price` = ?,`new_price` = ?,`discount_price` = ?,`unit` = ?,`google_pay_id` = ?,`inapp_id` = ?,`start_time` = ?,`end_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomPackage value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_name());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTitle_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_desc());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getBg_image() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg_image());
        }
        if (value.getIpad_bg_image() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpad_bg_image());
        }
        if (value.getBrainwaves_ids() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrainwaves_ids());
        }
        stmt.bindDouble(9, value.getPrice());
        stmt.bindDouble(10, value.getNew_price());
        stmt.bindDouble(11, value.getDiscount_price());
        if (value.getUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnit());
        }
        if (value.getGoogle_pay_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGoogle_pay_id());
        }
        if (value.getInapp_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInapp_id());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnd_time());
        }
        // Position 17 binds the id again to select the row to rewrite.
        stmt.bindLong(17, value.getId());
      }
    };
    // DELETE without WHERE removes every product row. The sub-category rows stay, so later
    // ProductDetail reads return empty product lists.
    this.__preparedStmtOfDeleteProductAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    // Empties custom_package in one statement. This is the only way the code offers to remove
    // custom package rows.
    this.__preparedStmtOfDeleteCustomPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_package";
        return _query;
      }
    };
    // Empties product_sub_cat. The product rows remain, including their cat_id values, which then
    // match no sub-category.
    this.__preparedStmtOfDeleteSubCtAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_sub_cat";
        return _query;
      }
    };
  }

  /**
   * Clears custom_package. It acquires the shared statement, runs it inside a transaction and
   * gives the statement back. The number of deleted rows that executeUpdateDelete returns is
   * discarded.
   */
  @Override
  public void deleteCustomPackage() {
    // Checks that the calling thread is not inside a suspending (coroutine) transaction before
    // opening a blocking one. Every blocking method here makes the same check first.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after the transaction
    // ends. This keeps one compiled statement reusable across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomPackage.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped, and endTransaction then rolls
      // the whole change back.
      _stmt.executeUpdateDelete();
      // Marks the work to be committed. Without this call, endTransaction would discard the delete
      // even though it succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the delete succeeded or threw, so the transaction is never left open on the
      // database.
      __db.endTransaction();
      // Returns the statement to the shared helper after every call. Skipping this would keep the
      // statement marked as in use.
      __preparedStmtOfDeleteCustomPackage.release(_stmt);
    }
  }

  /**
   * Deletes each given product by id inside one transaction. If one delete throws, the earlier
   * deletes in the same call are rolled back too. An empty array runs no statements and commits an
   * empty transaction.
   */
  @Override
  public void deleteProduct(final Product... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the id delete once per element and sums the affected rows,
      // but the total is not returned to the caller.
      __deletionAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the product table through the shared statement. The acquire, transaction and release
   * order is the same as in deleteCustomPackage.
   */
  @Override
  public void deleteProductAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductAll.release(_stmt);
    }
  }

  /**
   * Deletes each given sub-category by id in one transaction, in the same way as deleteProduct.
   */
  @Override
  public void deleteSubCat(final ProductSubCat... subCat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching products are not touched. Their cat_id still holds the removed id, so they stop
      // appearing in any ProductDetail result.
      __deletionAdapterOfProductSubCat.handleMultiple(subCat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties product_sub_cat through its shared statement inside a transaction and always releases
   * the statement afterwards.
   */
  @Override
  public void deleteSubCtAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCtAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubCtAll.release(_stmt);
    }
  }

  /**
   * Inserts or replaces each custom package in one transaction. A package whose id is already
   * present overwrites the stored row instead of failing.
   */
  @Override
  public void insertCustomPackage(final CustomPackage... cp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // EntityInsertionAdapter.insert runs the bound INSERT once per element. The generated row
      // ids it could report are not used.
      __insertionAdapterOfCustomPackage.insert(cp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces each product in one transaction. If one insert fails, the products already
   * written in this call are rolled back with it.
   */
  @Override
  public void insertProduct(final Product... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces each sub-category in one transaction, with the same rollback behaviour as
   * insertProduct.
   */
  @Override
  public void insertSubCat(final ProductSubCat... cat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSubCat.insert(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every product row as a Product, read inside a transaction. The list is empty when the
   * table is empty, and the order is whatever SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public List<Product> queryAllProduct() {
    final String _sql = "SELECT * FROM product";
    // A pooled query object with zero arguments. It is released in the finally block below so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The read runs inside the transaction opened just above, and setTransactionSuccessful
      // further down commits that read-only transaction before it ends.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if a name is missing from the result, so a schema change without a matching
        // change here fails fast.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfBrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "brainstate");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice");
        final int _cursorIndexOfDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice_bn");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfIosDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice");
        final int _cursorIndexOfIosDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIosPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price_bn");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bn");
        final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfCurrentProductIsBn = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProductIsBn");
        // The list is sized from the cursor's row count, so it does not grow while rows are added.
        final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
        // Builds one Product per row. Every field is read from the same row before the constructor
        // is called.
        while(_cursor.moveToNext()) {
          final Product _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsSelectBn;
          final int _tmp;
          // The stored integer becomes a boolean by testing it against zero. A stored 1 or 2 gives
          // true, and 0 or NULL (read as 0) gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
          _tmpIsSelectBn = _tmp != 0;
          final String _tmpBrainstate;
          // getString returns null for a NULL column, so string fields need no separate null
          // check.
          _tmpBrainstate = _cursor.getString(_cursorIndexOfBrainstate);
          final Integer _tmpCat_id;
          // cat_id needs an explicit isNull check because getInt would turn NULL into 0. With the
          // check, a product stored without a sub-category reads back as null, not as cat_id 0.
          if (_cursor.isNull(_cursorIndexOfCatId)) {
            _tmpCat_id = null;
          } else {
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
          }
          final String _tmpCreated_at;
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpDiscountprice;
          _tmpDiscountprice = _cursor.getString(_cursorIndexOfDiscountprice);
          final String _tmpDiscountprice_bn;
          _tmpDiscountprice_bn = _cursor.getString(_cursorIndexOfDiscountpriceBn);
          final String _tmpEnglishname;
          _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          final String _tmpIos_discountprice;
          _tmpIos_discountprice = _cursor.getString(_cursorIndexOfIosDiscountprice);
          final String _tmpIos_discountprice_bn;
          _tmpIos_discountprice_bn = _cursor.getString(_cursorIndexOfIosDiscountpriceBn);
          final String _tmpIos_price;
          _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
          final String _tmpIos_price_bn;
          _tmpIos_price_bn = _cursor.getString(_cursorIndexOfIosPriceBn);
          final String _tmpLength;
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPrice;
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          final String _tmpPrice_bn;
          _tmpPrice_bn = _cursor.getString(_cursorIndexOfPriceBn);
          final String _tmpProduct_identifier;
          _tmpProduct_identifier = _cursor.getString(_cursorIndexOfProductIdentifier);
          final String _tmpRelated_products;
          _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
          final String _tmpTips;
          _tmpTips = _cursor.getString(_cursorIndexOfTips);
          final String _tmpUpdated_at;
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          final boolean _tmpCurrentProductIsBn;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentProductIsBn);
          _tmpCurrentProductIsBn = _tmp_1 != 0;
          // The arguments follow Product's constructor order, which here matches the column order
          // of the table. Reordering that constructor would silently swap fields.
          _item = new Product(_tmpId,_tmpIsSelectBn,_tmpBrainstate,_tmpCat_id,_tmpCreated_at,_tmpDescription,_tmpDiscountprice,_tmpDiscountprice_bn,_tmpEnglishname,_tmpIos_discountprice,_tmpIos_discountprice_bn,_tmpIos_price,_tmpIos_price_bn,_tmpLength,_tmpName,_tmpPrice,_tmpPrice_bn,_tmpProduct_identifier,_tmpRelated_products,_tmpTips,_tmpUpdated_at,_tmpCurrentProductIsBn);
          _result.add(_item);
        }
        // Commits the read-only transaction so that endTransaction closes it normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released even if building a Product throws partway
        // through the rows.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one ProductDetail per product_sub_cat row, each holding the sub-category and the
   * products whose cat_id equals its id. Example: with sub-categories 3 and 7 and products with
   * cat_id 3, 3 and NULL, the result is [(3, two products), (7, empty)], and the NULL product
   * appears nowhere.
   */
  @Override
  public List<ProductDetail> queryAllProductDetail() {
    final String _sql = "SELECT * FROM product_sub_cat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor and the relation fetch below both run inside this transaction, so the
      // sub-categories and their products are read from one consistent state of the database.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfCatIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_identifier");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
        final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
        final int _cursorIndexOfHasbn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasbn");
        final int _cursorIndexOfIfbest = CursorUtil.getColumnIndexOrThrow(_cursor, "ifbest");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfIosPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice");
        final int _cursorIndexOfIosPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice_bn");
        final int _cursorIndexOfIosPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice");
        final int _cursorIndexOfIosPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIpadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ipad_image");
        final int _cursorIndexOfIsBrainwaves = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brainwaves");
        final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
        final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "new_product");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
        final int _cursorIndexOfPackagebrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "packagebrainstate");
        final int _cursorIndexOfPackagedescription = CursorUtil.getColumnIndexOrThrow(_cursor, "packagedescription");
        final int _cursorIndexOfPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice");
        final int _cursorIndexOfPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice_bn");
        final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
        final int _cursorIndexOfPackagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename_en");
        final int _cursorIndexOfPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice");
        final int _cursorIndexOfPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice_bn");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
        final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
        // Maps each sub-category id to the list that will receive its products. The relation fetch
        // fills these same list objects, and the second loop reads them back.
        final LongSparseArray<ArrayList<Product>> _collectionProduct = new LongSparseArray<ArrayList<Product>>();
        // First pass: only the ids are read here, so that the products for all sub-categories can
        // be loaded in one batched query instead of one query per row.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A repeated id reuses the list already made for it. Rows with the same id therefore end
          // up sharing one product list.
          ArrayList<Product> _tmpProductCollection = _collectionProduct.get(_tmpKey);
          if (_tmpProductCollection == null) {
            _tmpProductCollection = new ArrayList<Product>();
            _collectionProduct.put(_tmpKey, _tmpProductCollection);
          }
        }
        // Rewinds the cursor to before the first row. Without this, the second loop's moveToNext
        // would find no rows left and the result would be empty.
        _cursor.moveToPosition(-1);
        // Loads all products whose cat_id is one of the collected ids and appends each to its id's
        // list. It must run before the second loop reads those lists.
        __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_collectionProduct);
        // The result list is sized to the row count, because each row yields exactly one
        // ProductDetail.
        final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductDetail _item;
          final ProductSubCat _tmpSubCat;
          // A row whose columns are all null yields no sub category
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsSelectBn) && _cursor.isNull(_cursorIndexOfCatIdentifier) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCtype) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfEnglishname) && _cursor.isNull(_cursorIndexOfFree) && _cursor.isNull(_cursorIndexOfHasbn) && _cursor.isNull(_cursorIndexOfIfbest) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfIosPackagediscountprice) && _cursor.isNull(_cursorIndexOfIosPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfIosPackageprice) && _cursor.isNull(_cursorIndexOfIosPackagepriceBn) && _cursor.isNull(_cursorIndexOfIosPrice) && _cursor.isNull(_cursorIndexOfIpadImage) && _cursor.isNull(_cursorIndexOfIsBrainwaves) && _cursor.isNull(_cursorIndexOfIsLogin) && _cursor.isNull(_cursorIndexOfIsnew) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfManual) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNewProduct) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfPackagebrainstate) && _cursor.isNull(_cursorIndexOfPackagedescription) && _cursor.isNull(_cursorIndexOfPackagediscountprice) && _cursor.isNull(_cursorIndexOfPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfPackagename) && _cursor.isNull(_cursorIndexOfPackagenameEn) && _cursor.isNull(_cursorIndexOfPackageprice) && _cursor.isNull(_cursorIndexOfPackagepriceBn) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRelatedProducts) && _cursor.isNull(_cursorIndexOfTagColor) && _cursor.isNull(_cursorIndexOfTagType) && _cursor.isNull(_cursorIndexOfTeacher) && _cursor.isNull(_cursorIndexOfTeacherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVersionSubcatImg))) {
            // Reached only when at least one column is non-null. The fields are then read in the
            // table's column order and passed positionally to ProductSubCat's constructor.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsSelectBn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
            _tmpIsSelectBn = _tmp != 0;
            final String _tmpCat_identifier;
            _tmpCat_identifier = _cursor.getString(_cursorIndexOfCatIdentifier);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpCtype;
            _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpEnglishname;
            _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            final int _tmpHasbn;
            _tmpHasbn = _cursor.getInt(_cursorIndexOfHasbn);
            final int _tmpIfbest;
            _tmpIfbest = _cursor.getInt(_cursorIndexOfIfbest);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpIos_packagediscountprice;
            _tmpIos_packagediscountprice = _cursor.getString(_cursorIndexOfIosPackagediscountprice);
            final String _tmpIos_packagediscountprice_bn;
            _tmpIos_packagediscountprice_bn = _cursor.getString(_cursorIndexOfIosPackagediscountpriceBn);
            final String _tmpIos_packageprice;
            _tmpIos_packageprice = _cursor.getString(_cursorIndexOfIosPackageprice);
            final String _tmpIos_packageprice_bn;
            _tmpIos_packageprice_bn = _cursor.getString(_cursorIndexOfIosPackagepriceBn);
            final String _tmpIos_price;
            _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
            final String _tmpIpad_image;
            _tmpIpad_image = _cursor.getString(_cursorIndexOfIpadImage);
            final int _tmpIs_brainwaves;
            // is_brainwaves is read as an integer and is_login, just below, as a string, matching
            // how the sub-category binder stores them.
            _tmpIs_brainwaves = _cursor.getInt(_cursorIndexOfIsBrainwaves);
            final String _tmpIs_login;
            _tmpIs_login = _cursor.getString(_cursorIndexOfIsLogin);
            final int _tmpIsnew;
            _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final String _tmpManual;
            _tmpManual = _cursor.getString(_cursorIndexOfManual);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNew_product;
            _tmpNew_product = _cursor.getInt(_cursorIndexOfNewProduct);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpPackagebrainstate;
            _tmpPackagebrainstate = _cursor.getString(_cursorIndexOfPackagebrainstate);
            final String _tmpPackagedescription;
            _tmpPackagedescription = _cursor.getString(_cursorIndexOfPackagedescription);
            final String _tmpPackagediscountprice;
            _tmpPackagediscountprice = _cursor.getString(_cursorIndexOfPackagediscountprice);
            final String _tmpPackagediscountprice_bn;
            _tmpPackagediscountprice_bn = _cursor.getString(_cursorIndexOfPackagediscountpriceBn);
            final String _tmpPackagename;
            _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
            final String _tmpPackagename_en;
            _tmpPackagename_en = _cursor.getString(_cursorIndexOfPackagenameEn);
            final String _tmpPackageprice;
            _tmpPackageprice = _cursor.getString(_cursorIndexOfPackageprice);
            final String _tmpPackageprice_bn;
            _tmpPackageprice_bn = _cursor.getString(_cursorIndexOfPackagepriceBn);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpPrice;
            // price is read as a double, and a NULL price comes back as 0.0.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRelated_products;
            _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
            final String _tmpTag_color;
            _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
            final String _tmpTag_type;
            _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
            final String _tmpTeacher;
            _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
            final int _tmpTeacher_id;
            _tmpTeacher_id = _cursor.getInt(_cursorIndexOfTeacherId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpVersion_subcat_img;
            _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
            _tmpSubCat = new ProductSubCat(_tmpId,_tmpIsSelectBn,_tmpCat_identifier,_tmpCreated_at,_tmpCtype,_tmpDetail,_tmpEnglishname,_tmpFree,_tmpHasbn,_tmpIfbest,_tmpImage,_tmpImg,_tmpIos_packagediscountprice,_tmpIos_packagediscountprice_bn,_tmpIos_packageprice,_tmpIos_packageprice_bn,_tmpIos_price,_tmpIpad_image,_tmpIs_brainwaves,_tmpIs_login,_tmpIsnew,_tmpKeyword,_tmpManual,_tmpName,_tmpNew_product,_tmpNum,_tmpPackagebrainstate,_tmpPackagedescription,_tmpPackagediscountprice,_tmpPackagediscountprice_bn,_tmpPackagename,_tmpPackagename_en,_tmpPackageprice,_tmpPackageprice_bn,_tmpPid,_tmpPrice,_tmpRelated_products,_tmpTag_color,_tmpTag_type,_tmpTeacher,_tmpTeacher_id,_tmpTitle,_tmpUnit,_tmpUpdated_at,_tmpVersion_subcat_img);
          } else {
            _tmpSubCat = null;
          }
          final ArrayList<Product> _tmpProductsCollection;
          final long _tmpKey_1;
          // The id is read again to find this row's product list. When id is NULL, getLong reads
          // 0, which is also the key the first pass stored for that row.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpProductsCollection = _collectionProduct.get(_tmpKey_1);
          // Every id was put into the map in the first pass, so the lookup finds the shared list
          // here. The new empty list is used only if the lookup returns nothing.
          final ArrayList<Product> _tmpProducts = _tmpProductsCollection != null ? _tmpProductsCollection : new ArrayList<Product>();
          // Pairs the sub-category, which is null for an all-null row, with its product list. The
          // list keeps the order in which the relation cursor returned products.
          _item = new ProductDetail(_tmpSubCat,_tmpProducts);
          _result.add(_item);
        }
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
   * Returns the brainwaves_ids value of the first custom_package row whose package_name matches.
   * The result is null when no row matches, when that column is NULL, or when packageName is null.
   */
  @Override
  public String queryBrainwavesIdsByPackageName(String packageName) {
    // Selects a single column, which is why the cursor below is read at index 0 instead of by
    // name.
    final String _sql = "SELECT brainwaves_ids FROM custom_package WHERE package_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Because package_name = NULL is never true in SQL, the query
    // then returns no rows and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final String _result;
        // Only the first matching row is used. If several packages share a name, which one is
        // returned depends on the order SQLite produces.
        if(_cursor.moveToFirst()) {
          // getString returns null when brainwaves_ids is NULL, so a stored NULL looks the same to
          // the caller as "no such package".
          _result = _cursor.getString(0);
        } else {
          _result = null;
        }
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
   * Returns the first product whose englishname equals the argument, or null if there is none. A
   * null argument never matches, for the same SQL NULL reason as in
   * queryBrainwavesIdsByPackageName.
   */
  @Override
  public Product queryProductByEnglishName(String englishName) {
    final String _sql = "SELECT * FROM product WHERE englishname =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfBrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "brainstate");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice");
        final int _cursorIndexOfDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice_bn");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfIosDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice");
        final int _cursorIndexOfIosDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIosPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price_bn");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bn");
        final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfCurrentProductIsBn = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProductIsBn");
        final Product _result;
        // moveToFirst returns false on an empty result, which gives the null return below. Any
        // further rows with the same englishname are ignored.
        if(_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsSelectBn;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
          _tmpIsSelectBn = _tmp != 0;
          final String _tmpBrainstate;
          _tmpBrainstate = _cursor.getString(_cursorIndexOfBrainstate);
          final Integer _tmpCat_id;
          if (_cursor.isNull(_cursorIndexOfCatId)) {
            _tmpCat_id = null;
          } else {
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
          }
          final String _tmpCreated_at;
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpDiscountprice;
          _tmpDiscountprice = _cursor.getString(_cursorIndexOfDiscountprice);
          final String _tmpDiscountprice_bn;
          _tmpDiscountprice_bn = _cursor.getString(_cursorIndexOfDiscountpriceBn);
          final String _tmpEnglishname;
          _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          final String _tmpIos_discountprice;
          _tmpIos_discountprice = _cursor.getString(_cursorIndexOfIosDiscountprice);
          final String _tmpIos_discountprice_bn;
          _tmpIos_discountprice_bn = _cursor.getString(_cursorIndexOfIosDiscountpriceBn);
          final String _tmpIos_price;
          _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
          final String _tmpIos_price_bn;
          _tmpIos_price_bn = _cursor.getString(_cursorIndexOfIosPriceBn);
          final String _tmpLength;
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPrice;
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          final String _tmpPrice_bn;
          _tmpPrice_bn = _cursor.getString(_cursorIndexOfPriceBn);
          final String _tmpProduct_identifier;
          _tmpProduct_identifier = _cursor.getString(_cursorIndexOfProductIdentifier);
          final String _tmpRelated_products;
          _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
          final String _tmpTips;
          _tmpTips = _cursor.getString(_cursorIndexOfTips);
          final String _tmpUpdated_at;
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          final boolean _tmpCurrentProductIsBn;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentProductIsBn);
          _tmpCurrentProductIsBn = _tmp_1 != 0;
          _result = new Product(_tmpId,_tmpIsSelectBn,_tmpBrainstate,_tmpCat_id,_tmpCreated_at,_tmpDescription,_tmpDiscountprice,_tmpDiscountprice_bn,_tmpEnglishname,_tmpIos_discountprice,_tmpIos_discountprice_bn,_tmpIos_price,_tmpIos_price_bn,_tmpLength,_tmpName,_tmpPrice,_tmpPrice_bn,_tmpProduct_identifier,_tmpRelated_products,_tmpTips,_tmpUpdated_at,_tmpCurrentProductIsBn);
        } else {
          // No row matched, so the caller receives null rather than an exception.
          _result = null;
        }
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
   * Returns the products whose englishname is in the given list. The SQL is built at run time with
   * one placeholder per element, so its length depends on the list size. A name repeated in the
   * list still yields each matching product once, because IN tests membership.
   */
  @Override
  public List<Product> queryProductByEnglishNames(List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM product WHERE englishname IN (");
    // Calling size() means a null list throws before any SQL runs. An empty list produces "IN ()",
    // which SQLite accepts and which matches nothing, so the result is empty.
    final int _inputSize = names.size();
    // Adds one "?" per element, separated by commas. For example, three names give "englishname IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders just appended. RoomSQLiteQuery.acquire
    // needs it to size its bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : names) {
      // A null element is bound as NULL and can never match, so it only takes up a placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfBrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "brainstate");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice");
        final int _cursorIndexOfDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice_bn");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfIosDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice");
        final int _cursorIndexOfIosDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIosPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price_bn");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bn");
        final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfCurrentProductIsBn = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProductIsBn");
        // The result follows SQLite's row order, not the order of the names passed in, because the
        // query has no ORDER BY.
        final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Product _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsSelectBn;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
          _tmpIsSelectBn = _tmp != 0;
          final String _tmpBrainstate;
          _tmpBrainstate = _cursor.getString(_cursorIndexOfBrainstate);
          final Integer _tmpCat_id;
          if (_cursor.isNull(_cursorIndexOfCatId)) {
            _tmpCat_id = null;
          } else {
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
          }
          final String _tmpCreated_at;
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpDiscountprice;
          _tmpDiscountprice = _cursor.getString(_cursorIndexOfDiscountprice);
          final String _tmpDiscountprice_bn;
          _tmpDiscountprice_bn = _cursor.getString(_cursorIndexOfDiscountpriceBn);
          final String _tmpEnglishname;
          _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          final String _tmpIos_discountprice;
          _tmpIos_discountprice = _cursor.getString(_cursorIndexOfIosDiscountprice);
          final String _tmpIos_discountprice_bn;
          _tmpIos_discountprice_bn = _cursor.getString(_cursorIndexOfIosDiscountpriceBn);
          final String _tmpIos_price;
          _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
          final String _tmpIos_price_bn;
          _tmpIos_price_bn = _cursor.getString(_cursorIndexOfIosPriceBn);
          final String _tmpLength;
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPrice;
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          final String _tmpPrice_bn;
          _tmpPrice_bn = _cursor.getString(_cursorIndexOfPriceBn);
          final String _tmpProduct_identifier;
          _tmpProduct_identifier = _cursor.getString(_cursorIndexOfProductIdentifier);
          final String _tmpRelated_products;
          _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
          final String _tmpTips;
          _tmpTips = _cursor.getString(_cursorIndexOfTips);
          final String _tmpUpdated_at;
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          final boolean _tmpCurrentProductIsBn;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentProductIsBn);
          _tmpCurrentProductIsBn = _tmp_1 != 0;
          _item_1 = new Product(_tmpId,_tmpIsSelectBn,_tmpBrainstate,_tmpCat_id,_tmpCreated_at,_tmpDescription,_tmpDiscountprice,_tmpDiscountprice_bn,_tmpEnglishname,_tmpIos_discountprice,_tmpIos_discountprice_bn,_tmpIos_price,_tmpIos_price_bn,_tmpLength,_tmpName,_tmpPrice,_tmpPrice_bn,_tmpProduct_identifier,_tmpRelated_products,_tmpTips,_tmpUpdated_at,_tmpCurrentProductIsBn);
          _result.add(_item_1);
        }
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
   * Returns the products whose product_identifier is in the given list. The query is built the
   * same way as in queryProductByEnglishNames, so the rules for empty lists, null elements and
   * duplicates are the same.
   */
  @Override
  public List<Product> queryProductByGoogleId(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Only the column being matched differs from the englishname lookup. Both methods then map
    // rows to Product with identical code.
    _stringBuilder.append(" FROM product WHERE product_identifier IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfBrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "brainstate");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice");
        final int _cursorIndexOfDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "discountprice_bn");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfIosDiscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice");
        final int _cursorIndexOfIosDiscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_discountprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIosPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price_bn");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfPriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bn");
        final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfCurrentProductIsBn = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProductIsBn");
        final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Product _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsSelectBn;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
          _tmpIsSelectBn = _tmp != 0;
          final String _tmpBrainstate;
          _tmpBrainstate = _cursor.getString(_cursorIndexOfBrainstate);
          final Integer _tmpCat_id;
          if (_cursor.isNull(_cursorIndexOfCatId)) {
            _tmpCat_id = null;
          } else {
            _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
          }
          final String _tmpCreated_at;
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpDiscountprice;
          _tmpDiscountprice = _cursor.getString(_cursorIndexOfDiscountprice);
          final String _tmpDiscountprice_bn;
          _tmpDiscountprice_bn = _cursor.getString(_cursorIndexOfDiscountpriceBn);
          final String _tmpEnglishname;
          _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          final String _tmpIos_discountprice;
          _tmpIos_discountprice = _cursor.getString(_cursorIndexOfIosDiscountprice);
          final String _tmpIos_discountprice_bn;
          _tmpIos_discountprice_bn = _cursor.getString(_cursorIndexOfIosDiscountpriceBn);
          final String _tmpIos_price;
          _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
          final String _tmpIos_price_bn;
          _tmpIos_price_bn = _cursor.getString(_cursorIndexOfIosPriceBn);
          final String _tmpLength;
          _tmpLength = _cursor.getString(_cursorIndexOfLength);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPrice;
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          final String _tmpPrice_bn;
          _tmpPrice_bn = _cursor.getString(_cursorIndexOfPriceBn);
          final String _tmpProduct_identifier;
          _tmpProduct_identifier = _cursor.getString(_cursorIndexOfProductIdentifier);
          final String _tmpRelated_products;
          _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
          final String _tmpTips;
          _tmpTips = _cursor.getString(_cursorIndexOfTips);
          final String _tmpUpdated_at;
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          final boolean _tmpCurrentProductIsBn;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentProductIsBn);
          _tmpCurrentProductIsBn = _tmp_1 != 0;
          _item_1 = new Product(_tmpId,_tmpIsSelectBn,_tmpBrainstate,_tmpCat_id,_tmpCreated_at,_tmpDescription,_tmpDiscountprice,_tmpDiscountprice_bn,_tmpEnglishname,_tmpIos_discountprice,_tmpIos_discountprice_bn,_tmpIos_price,_tmpIos_price_bn,_tmpLength,_tmpName,_tmpPrice,_tmpPrice_bn,_tmpProduct_identifier,_tmpRelated_products,_tmpTips,_tmpUpdated_at,_tmpCurrentProductIsBn);
          _result.add(_item_1);
        }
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
   * Returns a ProductDetail for each product_sub_cat row whose englishname is in the list. It
   * combines the placeholder-building of the list lookups with the two-pass relation loading of
   * queryAllProductDetail.
   */
  @Override
  public List<ProductDetail> queryProductBySubCatEnglishNames(List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // One placeholder per name, appended below. An empty list yields "IN ()", matches no
    // sub-categories, and the relation fetch then returns at once with nothing to load.
    _stringBuilder.append(" FROM product_sub_cat WHERE englishname IN (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The relation fetch below runs inside this same transaction, so the products come from the
      // same database state as the sub-category rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfCatIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_identifier");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
        final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
        final int _cursorIndexOfHasbn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasbn");
        final int _cursorIndexOfIfbest = CursorUtil.getColumnIndexOrThrow(_cursor, "ifbest");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfIosPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice");
        final int _cursorIndexOfIosPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice_bn");
        final int _cursorIndexOfIosPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice");
        final int _cursorIndexOfIosPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIpadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ipad_image");
        final int _cursorIndexOfIsBrainwaves = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brainwaves");
        final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
        final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "new_product");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
        final int _cursorIndexOfPackagebrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "packagebrainstate");
        final int _cursorIndexOfPackagedescription = CursorUtil.getColumnIndexOrThrow(_cursor, "packagedescription");
        final int _cursorIndexOfPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice");
        final int _cursorIndexOfPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice_bn");
        final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
        final int _cursorIndexOfPackagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename_en");
        final int _cursorIndexOfPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice");
        final int _cursorIndexOfPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice_bn");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
        final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
        final LongSparseArray<ArrayList<Product>> _collectionProduct = new LongSparseArray<ArrayList<Product>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Product> _tmpProductCollection = _collectionProduct.get(_tmpKey);
          if (_tmpProductCollection == null) {
            _tmpProductCollection = new ArrayList<Product>();
            _collectionProduct.put(_tmpKey, _tmpProductCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_collectionProduct);
        final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductDetail _item_1;
          final ProductSubCat _tmpSubCat;
          // A row whose columns are all null yields no sub category
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsSelectBn) && _cursor.isNull(_cursorIndexOfCatIdentifier) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCtype) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfEnglishname) && _cursor.isNull(_cursorIndexOfFree) && _cursor.isNull(_cursorIndexOfHasbn) && _cursor.isNull(_cursorIndexOfIfbest) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfIosPackagediscountprice) && _cursor.isNull(_cursorIndexOfIosPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfIosPackageprice) && _cursor.isNull(_cursorIndexOfIosPackagepriceBn) && _cursor.isNull(_cursorIndexOfIosPrice) && _cursor.isNull(_cursorIndexOfIpadImage) && _cursor.isNull(_cursorIndexOfIsBrainwaves) && _cursor.isNull(_cursorIndexOfIsLogin) && _cursor.isNull(_cursorIndexOfIsnew) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfManual) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNewProduct) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfPackagebrainstate) && _cursor.isNull(_cursorIndexOfPackagedescription) && _cursor.isNull(_cursorIndexOfPackagediscountprice) && _cursor.isNull(_cursorIndexOfPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfPackagename) && _cursor.isNull(_cursorIndexOfPackagenameEn) && _cursor.isNull(_cursorIndexOfPackageprice) && _cursor.isNull(_cursorIndexOfPackagepriceBn) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRelatedProducts) && _cursor.isNull(_cursorIndexOfTagColor) && _cursor.isNull(_cursorIndexOfTagType) && _cursor.isNull(_cursorIndexOfTeacher) && _cursor.isNull(_cursorIndexOfTeacherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVersionSubcatImg))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsSelectBn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
            _tmpIsSelectBn = _tmp != 0;
            final String _tmpCat_identifier;
            _tmpCat_identifier = _cursor.getString(_cursorIndexOfCatIdentifier);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpCtype;
            _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpEnglishname;
            _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            final int _tmpHasbn;
            _tmpHasbn = _cursor.getInt(_cursorIndexOfHasbn);
            final int _tmpIfbest;
            _tmpIfbest = _cursor.getInt(_cursorIndexOfIfbest);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpIos_packagediscountprice;
            _tmpIos_packagediscountprice = _cursor.getString(_cursorIndexOfIosPackagediscountprice);
            final String _tmpIos_packagediscountprice_bn;
            _tmpIos_packagediscountprice_bn = _cursor.getString(_cursorIndexOfIosPackagediscountpriceBn);
            final String _tmpIos_packageprice;
            _tmpIos_packageprice = _cursor.getString(_cursorIndexOfIosPackageprice);
            final String _tmpIos_packageprice_bn;
            _tmpIos_packageprice_bn = _cursor.getString(_cursorIndexOfIosPackagepriceBn);
            final String _tmpIos_price;
            _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
            final String _tmpIpad_image;
            _tmpIpad_image = _cursor.getString(_cursorIndexOfIpadImage);
            final int _tmpIs_brainwaves;
            _tmpIs_brainwaves = _cursor.getInt(_cursorIndexOfIsBrainwaves);
            final String _tmpIs_login;
            _tmpIs_login = _cursor.getString(_cursorIndexOfIsLogin);
            final int _tmpIsnew;
            _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final String _tmpManual;
            _tmpManual = _cursor.getString(_cursorIndexOfManual);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNew_product;
            _tmpNew_product = _cursor.getInt(_cursorIndexOfNewProduct);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpPackagebrainstate;
            _tmpPackagebrainstate = _cursor.getString(_cursorIndexOfPackagebrainstate);
            final String _tmpPackagedescription;
            _tmpPackagedescription = _cursor.getString(_cursorIndexOfPackagedescription);
            final String _tmpPackagediscountprice;
            _tmpPackagediscountprice = _cursor.getString(_cursorIndexOfPackagediscountprice);
            final String _tmpPackagediscountprice_bn;
            _tmpPackagediscountprice_bn = _cursor.getString(_cursorIndexOfPackagediscountpriceBn);
            final String _tmpPackagename;
            _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
            final String _tmpPackagename_en;
            _tmpPackagename_en = _cursor.getString(_cursorIndexOfPackagenameEn);
            final String _tmpPackageprice;
            _tmpPackageprice = _cursor.getString(_cursorIndexOfPackageprice);
            final String _tmpPackageprice_bn;
            _tmpPackageprice_bn = _cursor.getString(_cursorIndexOfPackagepriceBn);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRelated_products;
            _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
            final String _tmpTag_color;
            _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
            final String _tmpTag_type;
            _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
            final String _tmpTeacher;
            _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
            final int _tmpTeacher_id;
            _tmpTeacher_id = _cursor.getInt(_cursorIndexOfTeacherId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpVersion_subcat_img;
            _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
            _tmpSubCat = new ProductSubCat(_tmpId,_tmpIsSelectBn,_tmpCat_identifier,_tmpCreated_at,_tmpCtype,_tmpDetail,_tmpEnglishname,_tmpFree,_tmpHasbn,_tmpIfbest,_tmpImage,_tmpImg,_tmpIos_packagediscountprice,_tmpIos_packagediscountprice_bn,_tmpIos_packageprice,_tmpIos_packageprice_bn,_tmpIos_price,_tmpIpad_image,_tmpIs_brainwaves,_tmpIs_login,_tmpIsnew,_tmpKeyword,_tmpManual,_tmpName,_tmpNew_product,_tmpNum,_tmpPackagebrainstate,_tmpPackagedescription,_tmpPackagediscountprice,_tmpPackagediscountprice_bn,_tmpPackagename,_tmpPackagename_en,_tmpPackageprice,_tmpPackageprice_bn,_tmpPid,_tmpPrice,_tmpRelated_products,_tmpTag_color,_tmpTag_type,_tmpTeacher,_tmpTeacher_id,_tmpTitle,_tmpUnit,_tmpUpdated_at,_tmpVersion_subcat_img);
          } else {
            _tmpSubCat = null;
          }
          final ArrayList<Product> _tmpProductsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpProductsCollection = _collectionProduct.get(_tmpKey_1);
          final ArrayList<Product> _tmpProducts = _tmpProductsCollection != null ? _tmpProductsCollection : new ArrayList<Product>();
          _item_1 = new ProductDetail(_tmpSubCat,_tmpProducts);
          _result.add(_item_1);
        }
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
   * Returns the ProductDetail for the sub-category with the given id, or null if no such row
   * exists. The catId is an int bound as a long, so no null case arises for the argument.
   */
  @Override
  public ProductDetail queryProductDetailByCatId(int catId) {
    final String _sql = "SELECT * FROM product_sub_cat WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder takes the sub-category id. It is bound with bindLong, since the
    // parameter is a primitive int.
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfCatIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_identifier");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
        final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
        final int _cursorIndexOfHasbn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasbn");
        final int _cursorIndexOfIfbest = CursorUtil.getColumnIndexOrThrow(_cursor, "ifbest");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfIosPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice");
        final int _cursorIndexOfIosPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice_bn");
        final int _cursorIndexOfIosPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice");
        final int _cursorIndexOfIosPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIpadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ipad_image");
        final int _cursorIndexOfIsBrainwaves = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brainwaves");
        final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
        final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "new_product");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
        final int _cursorIndexOfPackagebrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "packagebrainstate");
        final int _cursorIndexOfPackagedescription = CursorUtil.getColumnIndexOrThrow(_cursor, "packagedescription");
        final int _cursorIndexOfPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice");
        final int _cursorIndexOfPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice_bn");
        final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
        final int _cursorIndexOfPackagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename_en");
        final int _cursorIndexOfPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice");
        final int _cursorIndexOfPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice_bn");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
        final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
        // The first pass and the relation fetch follow the same steps as in the list reads,
        // although at most one row is expected here because the query matches on id.
        final LongSparseArray<ArrayList<Product>> _collectionProduct = new LongSparseArray<ArrayList<Product>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Product> _tmpProductCollection = _collectionProduct.get(_tmpKey);
          if (_tmpProductCollection == null) {
            _tmpProductCollection = new ArrayList<Product>();
            _collectionProduct.put(_tmpKey, _tmpProductCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_collectionProduct);
        final ProductDetail _result;
        // Reads only the first row to build the single result. The earlier rewind leaves the
        // cursor in a valid state for moveToFirst.
        if(_cursor.moveToFirst()) {
          final ProductSubCat _tmpSubCat;
          // A row whose columns are all null yields no sub category
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsSelectBn) && _cursor.isNull(_cursorIndexOfCatIdentifier) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCtype) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfEnglishname) && _cursor.isNull(_cursorIndexOfFree) && _cursor.isNull(_cursorIndexOfHasbn) && _cursor.isNull(_cursorIndexOfIfbest) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfIosPackagediscountprice) && _cursor.isNull(_cursorIndexOfIosPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfIosPackageprice) && _cursor.isNull(_cursorIndexOfIosPackagepriceBn) && _cursor.isNull(_cursorIndexOfIosPrice) && _cursor.isNull(_cursorIndexOfIpadImage) && _cursor.isNull(_cursorIndexOfIsBrainwaves) && _cursor.isNull(_cursorIndexOfIsLogin) && _cursor.isNull(_cursorIndexOfIsnew) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfManual) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNewProduct) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfPackagebrainstate) && _cursor.isNull(_cursorIndexOfPackagedescription) && _cursor.isNull(_cursorIndexOfPackagediscountprice) && _cursor.isNull(_cursorIndexOfPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfPackagename) && _cursor.isNull(_cursorIndexOfPackagenameEn) && _cursor.isNull(_cursorIndexOfPackageprice) && _cursor.isNull(_cursorIndexOfPackagepriceBn) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRelatedProducts) && _cursor.isNull(_cursorIndexOfTagColor) && _cursor.isNull(_cursorIndexOfTagType) && _cursor.isNull(_cursorIndexOfTeacher) && _cursor.isNull(_cursorIndexOfTeacherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVersionSubcatImg))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsSelectBn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
            _tmpIsSelectBn = _tmp != 0;
            final String _tmpCat_identifier;
            _tmpCat_identifier = _cursor.getString(_cursorIndexOfCatIdentifier);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpCtype;
            _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpEnglishname;
            _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            final int _tmpHasbn;
            _tmpHasbn = _cursor.getInt(_cursorIndexOfHasbn);
            final int _tmpIfbest;
            _tmpIfbest = _cursor.getInt(_cursorIndexOfIfbest);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpIos_packagediscountprice;
            _tmpIos_packagediscountprice = _cursor.getString(_cursorIndexOfIosPackagediscountprice);
            final String _tmpIos_packagediscountprice_bn;
            _tmpIos_packagediscountprice_bn = _cursor.getString(_cursorIndexOfIosPackagediscountpriceBn);
            final String _tmpIos_packageprice;
            _tmpIos_packageprice = _cursor.getString(_cursorIndexOfIosPackageprice);
            final String _tmpIos_packageprice_bn;
            _tmpIos_packageprice_bn = _cursor.getString(_cursorIndexOfIosPackagepriceBn);
            final String _tmpIos_price;
            _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
            final String _tmpIpad_image;
            _tmpIpad_image = _cursor.getString(_cursorIndexOfIpadImage);
            final int _tmpIs_brainwaves;
            _tmpIs_brainwaves = _cursor.getInt(_cursorIndexOfIsBrainwaves);
            final String _tmpIs_login;
            _tmpIs_login = _cursor.getString(_cursorIndexOfIsLogin);
            final int _tmpIsnew;
            _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final String _tmpManual;
            _tmpManual = _cursor.getString(_cursorIndexOfManual);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNew_product;
            _tmpNew_product = _cursor.getInt(_cursorIndexOfNewProduct);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpPackagebrainstate;
            _tmpPackagebrainstate = _cursor.getString(_cursorIndexOfPackagebrainstate);
            final String _tmpPackagedescription;
            _tmpPackagedescription = _cursor.getString(_cursorIndexOfPackagedescription);
            final String _tmpPackagediscountprice;
            _tmpPackagediscountprice = _cursor.getString(_cursorIndexOfPackagediscountprice);
            final String _tmpPackagediscountprice_bn;
            _tmpPackagediscountprice_bn = _cursor.getString(_cursorIndexOfPackagediscountpriceBn);
            final String _tmpPackagename;
            _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
            final String _tmpPackagename_en;
            _tmpPackagename_en = _cursor.getString(_cursorIndexOfPackagenameEn);
            final String _tmpPackageprice;
            _tmpPackageprice = _cursor.getString(_cursorIndexOfPackageprice);
            final String _tmpPackageprice_bn;
            _tmpPackageprice_bn = _cursor.getString(_cursorIndexOfPackagepriceBn);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRelated_products;
            _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
            final String _tmpTag_color;
            _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
            final String _tmpTag_type;
            _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
            final String _tmpTeacher;
            _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
            final int _tmpTeacher_id;
            _tmpTeacher_id = _cursor.getInt(_cursorIndexOfTeacherId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpVersion_subcat_img;
            _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
            _tmpSubCat = new ProductSubCat(_tmpId,_tmpIsSelectBn,_tmpCat_identifier,_tmpCreated_at,_tmpCtype,_tmpDetail,_tmpEnglishname,_tmpFree,_tmpHasbn,_tmpIfbest,_tmpImage,_tmpImg,_tmpIos_packagediscountprice,_tmpIos_packagediscountprice_bn,_tmpIos_packageprice,_tmpIos_packageprice_bn,_tmpIos_price,_tmpIpad_image,_tmpIs_brainwaves,_tmpIs_login,_tmpIsnew,_tmpKeyword,_tmpManual,_tmpName,_tmpNew_product,_tmpNum,_tmpPackagebrainstate,_tmpPackagedescription,_tmpPackagediscountprice,_tmpPackagediscountprice_bn,_tmpPackagename,_tmpPackagename_en,_tmpPackageprice,_tmpPackageprice_bn,_tmpPid,_tmpPrice,_tmpRelated_products,_tmpTag_color,_tmpTag_type,_tmpTeacher,_tmpTeacher_id,_tmpTitle,_tmpUnit,_tmpUpdated_at,_tmpVersion_subcat_img);
          } else {
            _tmpSubCat = null;
          }
          final ArrayList<Product> _tmpProductsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpProductsCollection = _collectionProduct.get(_tmpKey_1);
          final ArrayList<Product> _tmpProducts = _tmpProductsCollection != null ? _tmpProductsCollection : new ArrayList<Product>();
          _result = new ProductDetail(_tmpSubCat,_tmpProducts);
        } else {
          // An empty cursor gives null rather than a ProductDetail with a null sub-category.
          _result = null;
        }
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
   * Returns the ProductDetail of the first sub-category with this englishname, or null. Products
   * are still loaded for every matching row, but only the first row's pair is returned.
   */
  @Override
  public ProductDetail queryProductDetailByEnglishName(String englishName) {
    // englishname is not the key, so several rows can match. Which of them counts as first depends
    // on SQLite's row order.
    final String _sql = "SELECT * FROM product_sub_cat WHERE englishname =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (englishName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
        final int _cursorIndexOfCatIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_identifier");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
        final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
        final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
        final int _cursorIndexOfHasbn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasbn");
        final int _cursorIndexOfIfbest = CursorUtil.getColumnIndexOrThrow(_cursor, "ifbest");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfIosPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice");
        final int _cursorIndexOfIosPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice_bn");
        final int _cursorIndexOfIosPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice");
        final int _cursorIndexOfIosPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice_bn");
        final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
        final int _cursorIndexOfIpadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ipad_image");
        final int _cursorIndexOfIsBrainwaves = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brainwaves");
        final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
        final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "new_product");
        final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
        final int _cursorIndexOfPackagebrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "packagebrainstate");
        final int _cursorIndexOfPackagedescription = CursorUtil.getColumnIndexOrThrow(_cursor, "packagedescription");
        final int _cursorIndexOfPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice");
        final int _cursorIndexOfPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice_bn");
        final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
        final int _cursorIndexOfPackagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename_en");
        final int _cursorIndexOfPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice");
        final int _cursorIndexOfPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice_bn");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
        final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
        final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
        final LongSparseArray<ArrayList<Product>> _collectionProduct = new LongSparseArray<ArrayList<Product>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<Product> _tmpProductCollection = _collectionProduct.get(_tmpKey);
          if (_tmpProductCollection == null) {
            _tmpProductCollection = new ArrayList<Product>();
            _collectionProduct.put(_tmpKey, _tmpProductCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_collectionProduct);
        final ProductDetail _result;
        // The same single-row assembly as queryProductDetailByCatId: sub-category fields first,
        // then the product list looked up by id.
        if(_cursor.moveToFirst()) {
          final ProductSubCat _tmpSubCat;
          // A row whose columns are all null yields no sub category
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsSelectBn) && _cursor.isNull(_cursorIndexOfCatIdentifier) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCtype) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfEnglishname) && _cursor.isNull(_cursorIndexOfFree) && _cursor.isNull(_cursorIndexOfHasbn) && _cursor.isNull(_cursorIndexOfIfbest) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfIosPackagediscountprice) && _cursor.isNull(_cursorIndexOfIosPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfIosPackageprice) && _cursor.isNull(_cursorIndexOfIosPackagepriceBn) && _cursor.isNull(_cursorIndexOfIosPrice) && _cursor.isNull(_cursorIndexOfIpadImage) && _cursor.isNull(_cursorIndexOfIsBrainwaves) && _cursor.isNull(_cursorIndexOfIsLogin) && _cursor.isNull(_cursorIndexOfIsnew) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfManual) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNewProduct) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfPackagebrainstate) && _cursor.isNull(_cursorIndexOfPackagedescription) && _cursor.isNull(_cursorIndexOfPackagediscountprice) && _cursor.isNull(_cursorIndexOfPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfPackagename) && _cursor.isNull(_cursorIndexOfPackagenameEn) && _cursor.isNull(_cursorIndexOfPackageprice) && _cursor.isNull(_cursorIndexOfPackagepriceBn) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRelatedProducts) && _cursor.isNull(_cursorIndexOfTagColor) && _cursor.isNull(_cursorIndexOfTagType) && _cursor.isNull(_cursorIndexOfTeacher) && _cursor.isNull(_cursorIndexOfTeacherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVersionSubcatImg))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsSelectBn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
            _tmpIsSelectBn = _tmp != 0;
            final String _tmpCat_identifier;
            _tmpCat_identifier = _cursor.getString(_cursorIndexOfCatIdentifier);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpCtype;
            _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpEnglishname;
            _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
            final int _tmpFree;
            _tmpFree = _cursor.getInt(_cursorIndexOfFree);
            final int _tmpHasbn;
            _tmpHasbn = _cursor.getInt(_cursorIndexOfHasbn);
            final int _tmpIfbest;
            _tmpIfbest = _cursor.getInt(_cursorIndexOfIfbest);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            final String _tmpIos_packagediscountprice;
            _tmpIos_packagediscountprice = _cursor.getString(_cursorIndexOfIosPackagediscountprice);
            final String _tmpIos_packagediscountprice_bn;
            _tmpIos_packagediscountprice_bn = _cursor.getString(_cursorIndexOfIosPackagediscountpriceBn);
            final String _tmpIos_packageprice;
            _tmpIos_packageprice = _cursor.getString(_cursorIndexOfIosPackageprice);
            final String _tmpIos_packageprice_bn;
            _tmpIos_packageprice_bn = _cursor.getString(_cursorIndexOfIosPackagepriceBn);
            final String _tmpIos_price;
            _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
            final String _tmpIpad_image;
            _tmpIpad_image = _cursor.getString(_cursorIndexOfIpadImage);
            final int _tmpIs_brainwaves;
            _tmpIs_brainwaves = _cursor.getInt(_cursorIndexOfIsBrainwaves);
            final String _tmpIs_login;
            _tmpIs_login = _cursor.getString(_cursorIndexOfIsLogin);
            final int _tmpIsnew;
            _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            final String _tmpManual;
            _tmpManual = _cursor.getString(_cursorIndexOfManual);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpNew_product;
            _tmpNew_product = _cursor.getInt(_cursorIndexOfNewProduct);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final String _tmpPackagebrainstate;
            _tmpPackagebrainstate = _cursor.getString(_cursorIndexOfPackagebrainstate);
            final String _tmpPackagedescription;
            _tmpPackagedescription = _cursor.getString(_cursorIndexOfPackagedescription);
            final String _tmpPackagediscountprice;
            _tmpPackagediscountprice = _cursor.getString(_cursorIndexOfPackagediscountprice);
            final String _tmpPackagediscountprice_bn;
            _tmpPackagediscountprice_bn = _cursor.getString(_cursorIndexOfPackagediscountpriceBn);
            final String _tmpPackagename;
            _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
            final String _tmpPackagename_en;
            _tmpPackagename_en = _cursor.getString(_cursorIndexOfPackagenameEn);
            final String _tmpPackageprice;
            _tmpPackageprice = _cursor.getString(_cursorIndexOfPackageprice);
            final String _tmpPackageprice_bn;
            _tmpPackageprice_bn = _cursor.getString(_cursorIndexOfPackagepriceBn);
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpRelated_products;
            _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
            final String _tmpTag_color;
            _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
            final String _tmpTag_type;
            _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
            final String _tmpTeacher;
            _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
            final int _tmpTeacher_id;
            _tmpTeacher_id = _cursor.getInt(_cursorIndexOfTeacherId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpVersion_subcat_img;
            _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
            _tmpSubCat = new ProductSubCat(_tmpId,_tmpIsSelectBn,_tmpCat_identifier,_tmpCreated_at,_tmpCtype,_tmpDetail,_tmpEnglishname,_tmpFree,_tmpHasbn,_tmpIfbest,_tmpImage,_tmpImg,_tmpIos_packagediscountprice,_tmpIos_packagediscountprice_bn,_tmpIos_packageprice,_tmpIos_packageprice_bn,_tmpIos_price,_tmpIpad_image,_tmpIs_brainwaves,_tmpIs_login,_tmpIsnew,_tmpKeyword,_tmpManual,_tmpName,_tmpNew_product,_tmpNum,_tmpPackagebrainstate,_tmpPackagedescription,_tmpPackagediscountprice,_tmpPackagediscountprice_bn,_tmpPackagename,_tmpPackagename_en,_tmpPackageprice,_tmpPackageprice_bn,_tmpPid,_tmpPrice,_tmpRelated_products,_tmpTag_color,_tmpTag_type,_tmpTeacher,_tmpTeacher_id,_tmpTitle,_tmpUnit,_tmpUpdated_at,_tmpVersion_subcat_img);
          } else {
            _tmpSubCat = null;
          }
          final ArrayList<Product> _tmpProductsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpProductsCollection = _collectionProduct.get(_tmpKey_1);
          final ArrayList<Product> _tmpProducts = _tmpProductsCollection != null ? _tmpProductsCollection : new ArrayList<Product>();
          _result = new ProductDetail(_tmpSubCat,_tmpProducts);
        } else {
          _result = null;
        }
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
   * Returns LiveData holding the ProductDetail for this englishname. The value is recomputed
   * whenever product or product_sub_cat changes, so an observer sees inserts, updates and deletes
   * in either table without querying again.
   */
  @Override
  public LiveData<ProductDetail> queryProductDetailLiveDataByEnglishName(String englishName) {
    final String _sql = "SELECT * FROM product_sub_cat WHERE englishname =?";
    // The query is acquired and bound once, outside the callable. Every recomputation reuses this
    // same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (englishName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, englishName);
    }
    // Lists both tables because the result depends on both. If "product" were left out, changes to
    // a sub-category's products would not refresh observers. The true argument asks for the
    // callable to run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"product",
      "product_sub_cat"}, true, new Callable<ProductDetail>() {
      @Override
      public ProductDetail call() throws Exception {
        // Unlike the blocking reads, this callable does not call assertNotSuspendingTransaction.
        // It opens its own transaction and runs on whatever thread the LiveData machinery uses.
        __db.beginTransaction();
        try {
          // The reused statement is run again on each invalidation, which reads fresh rows with
          // the same englishname argument.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectBn");
            final int _cursorIndexOfCatIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_identifier");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ctype");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndexOrThrow(_cursor, "englishname");
            final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
            final int _cursorIndexOfHasbn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasbn");
            final int _cursorIndexOfIfbest = CursorUtil.getColumnIndexOrThrow(_cursor, "ifbest");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            final int _cursorIndexOfIosPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice");
            final int _cursorIndexOfIosPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packagediscountprice_bn");
            final int _cursorIndexOfIosPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice");
            final int _cursorIndexOfIosPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_packageprice_bn");
            final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ios_price");
            final int _cursorIndexOfIpadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ipad_image");
            final int _cursorIndexOfIsBrainwaves = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brainwaves");
            final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
            final int _cursorIndexOfIsnew = CursorUtil.getColumnIndexOrThrow(_cursor, "isnew");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNewProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "new_product");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfPackagebrainstate = CursorUtil.getColumnIndexOrThrow(_cursor, "packagebrainstate");
            final int _cursorIndexOfPackagedescription = CursorUtil.getColumnIndexOrThrow(_cursor, "packagedescription");
            final int _cursorIndexOfPackagediscountprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice");
            final int _cursorIndexOfPackagediscountpriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagediscountprice_bn");
            final int _cursorIndexOfPackagename = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename");
            final int _cursorIndexOfPackagenameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "packagename_en");
            final int _cursorIndexOfPackageprice = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice");
            final int _cursorIndexOfPackagepriceBn = CursorUtil.getColumnIndexOrThrow(_cursor, "packageprice_bn");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "related_products");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
            final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfVersionSubcatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_subcat_img");
            final LongSparseArray<ArrayList<Product>> _collectionProduct = new LongSparseArray<ArrayList<Product>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Product> _tmpProductCollection = _collectionProduct.get(_tmpKey);
              if (_tmpProductCollection == null) {
                _tmpProductCollection = new ArrayList<Product>();
                _collectionProduct.put(_tmpKey, _tmpProductCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_collectionProduct);
            final ProductDetail _result;
            if(_cursor.moveToFirst()) {
              final ProductSubCat _tmpSubCat;
              // A row whose columns are all null yields no sub category
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsSelectBn) && _cursor.isNull(_cursorIndexOfCatIdentifier) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCtype) && _cursor.isNull(_cursorIndexOfDetail) && _cursor.isNull(_cursorIndexOfEnglishname) && _cursor.isNull(_cursorIndexOfFree) && _cursor.isNull(_cursorIndexOfHasbn) && _cursor.isNull(_cursorIndexOfIfbest) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfImg) && _cursor.isNull(_cursorIndexOfIosPackagediscountprice) && _cursor.isNull(_cursorIndexOfIosPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfIosPackageprice) && _cursor.isNull(_cursorIndexOfIosPackagepriceBn) && _cursor.isNull(_cursorIndexOfIosPrice) && _cursor.isNull(_cursorIndexOfIpadImage) && _cursor.isNull(_cursorIndexOfIsBrainwaves) && _cursor.isNull(_cursorIndexOfIsLogin) && _cursor.isNull(_cursorIndexOfIsnew) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfManual) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNewProduct) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfPackagebrainstate) && _cursor.isNull(_cursorIndexOfPackagedescription) && _cursor.isNull(_cursorIndexOfPackagediscountprice) && _cursor.isNull(_cursorIndexOfPackagediscountpriceBn) && _cursor.isNull(_cursorIndexOfPackagename) && _cursor.isNull(_cursorIndexOfPackagenameEn) && _cursor.isNull(_cursorIndexOfPackageprice) && _cursor.isNull(_cursorIndexOfPackagepriceBn) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRelatedProducts) && _cursor.isNull(_cursorIndexOfTagColor) && _cursor.isNull(_cursorIndexOfTagType) && _cursor.isNull(_cursorIndexOfTeacher) && _cursor.isNull(_cursorIndexOfTeacherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfVersionSubcatImg))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsSelectBn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
                _tmpIsSelectBn = _tmp != 0;
                final String _tmpCat_identifier;
                _tmpCat_identifier = _cursor.getString(_cursorIndexOfCatIdentifier);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpCtype;
                _tmpCtype = _cursor.getString(_cursorIndexOfCtype);
                final String _tmpDetail;
                _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                final String _tmpEnglishname;
                _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
                final int _tmpFree;
                _tmpFree = _cursor.getInt(_cursorIndexOfFree);
                final int _tmpHasbn;
                _tmpHasbn = _cursor.getInt(_cursorIndexOfHasbn);
                final int _tmpIfbest;
                _tmpIfbest = _cursor.getInt(_cursorIndexOfIfbest);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final String _tmpImg;
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                final String _tmpIos_packagediscountprice;
                _tmpIos_packagediscountprice = _cursor.getString(_cursorIndexOfIosPackagediscountprice);
                final String _tmpIos_packagediscountprice_bn;
                _tmpIos_packagediscountprice_bn = _cursor.getString(_cursorIndexOfIosPackagediscountpriceBn);
                final String _tmpIos_packageprice;
                _tmpIos_packageprice = _cursor.getString(_cursorIndexOfIosPackageprice);
                final String _tmpIos_packageprice_bn;
                _tmpIos_packageprice_bn = _cursor.getString(_cursorIndexOfIosPackagepriceBn);
                final String _tmpIos_price;
                _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
                final String _tmpIpad_image;
                _tmpIpad_image = _cursor.getString(_cursorIndexOfIpadImage);
                final int _tmpIs_brainwaves;
                _tmpIs_brainwaves = _cursor.getInt(_cursorIndexOfIsBrainwaves);
                final String _tmpIs_login;
                _tmpIs_login = _cursor.getString(_cursorIndexOfIsLogin);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                final String _tmpManual;
                _tmpManual = _cursor.getString(_cursorIndexOfManual);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpNew_product;
                _tmpNew_product = _cursor.getInt(_cursorIndexOfNewProduct);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                final String _tmpPackagebrainstate;
                _tmpPackagebrainstate = _cursor.getString(_cursorIndexOfPackagebrainstate);
                final String _tmpPackagedescription;
                _tmpPackagedescription = _cursor.getString(_cursorIndexOfPackagedescription);
                final String _tmpPackagediscountprice;
                _tmpPackagediscountprice = _cursor.getString(_cursorIndexOfPackagediscountprice);
                final String _tmpPackagediscountprice_bn;
                _tmpPackagediscountprice_bn = _cursor.getString(_cursorIndexOfPackagediscountpriceBn);
                final String _tmpPackagename;
                _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
                final String _tmpPackagename_en;
                _tmpPackagename_en = _cursor.getString(_cursorIndexOfPackagenameEn);
                final String _tmpPackageprice;
                _tmpPackageprice = _cursor.getString(_cursorIndexOfPackageprice);
                final String _tmpPackageprice_bn;
                _tmpPackageprice_bn = _cursor.getString(_cursorIndexOfPackagepriceBn);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpRelated_products;
                _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
                final String _tmpTag_color;
                _tmpTag_color = _cursor.getString(_cursorIndexOfTagColor);
                final String _tmpTag_type;
                _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
                final String _tmpTeacher;
                _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
                final int _tmpTeacher_id;
                _tmpTeacher_id = _cursor.getInt(_cursorIndexOfTeacherId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpUnit;
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                final String _tmpUpdated_at;
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpVersion_subcat_img;
                _tmpVersion_subcat_img = _cursor.getString(_cursorIndexOfVersionSubcatImg);
                _tmpSubCat = new ProductSubCat(_tmpId,_tmpIsSelectBn,_tmpCat_identifier,_tmpCreated_at,_tmpCtype,_tmpDetail,_tmpEnglishname,_tmpFree,_tmpHasbn,_tmpIfbest,_tmpImage,_tmpImg,_tmpIos_packagediscountprice,_tmpIos_packagediscountprice_bn,_tmpIos_packageprice,_tmpIos_packageprice_bn,_tmpIos_price,_tmpIpad_image,_tmpIs_brainwaves,_tmpIs_login,_tmpIsnew,_tmpKeyword,_tmpManual,_tmpName,_tmpNew_product,_tmpNum,_tmpPackagebrainstate,_tmpPackagedescription,_tmpPackagediscountprice,_tmpPackagediscountprice_bn,_tmpPackagename,_tmpPackagename_en,_tmpPackageprice,_tmpPackageprice_bn,_tmpPid,_tmpPrice,_tmpRelated_products,_tmpTag_color,_tmpTag_type,_tmpTeacher,_tmpTeacher_id,_tmpTitle,_tmpUnit,_tmpUpdated_at,_tmpVersion_subcat_img);
              } else {
                _tmpSubCat = null;
              }
              final ArrayList<Product> _tmpProductsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpProductsCollection = _collectionProduct.get(_tmpKey_1);
              final ArrayList<Product> _tmpProducts = _tmpProductsCollection != null ? _tmpProductsCollection : new ArrayList<Product>();
              _result = new ProductDetail(_tmpSubCat,_tmpProducts);
            } else {
              _result = null;
            }
            // Commits the read transaction so that the observer receives a value read from a
            // consistent state of both tables.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement is kept for the next recomputation and
            // released later, in finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is garbage-collected. Releasing it inside
      // call() would return it to the shared pool while later recomputations still need its bound
      // argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the englishname of the sub-category with the given id. It returns null both when no
   * row has that id and when the stored name is NULL.
   */
  @Override
  public String querySubCatEnglishNameByCatId(int catId) {
    final String _sql = "SELECT englishname FROM product_sub_cat WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final String _result;
        if(_cursor.moveToFirst()) {
          // The query selects a single column, so the value is read at index 0. getString turns a
          // NULL into null.
          _result = _cursor.getString(0);
        } else {
          _result = null;
        }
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
   * Returns the cat_id of the first product with this name. It returns null when no product
   * matches, when the name argument is null, or when that product's cat_id is NULL, and callers
   * cannot tell these cases apart.
   */
  @Override
  public Integer querySubCatIdByProductName(String name) {
    final String _sql = "SELECT cat_id FROM product WHERE name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
        if(_cursor.moveToFirst()) {
          // An explicit NULL check keeps a missing cat_id from being read as 0 by getInt, which
          // could be confused with a real sub-category id.
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getInt(0);
          }
        } else {
          // No product has this name, so the result is null, the same as for a stored NULL cat_id.
          _result = null;
        }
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
   * Rewrites each given package by its id inside one transaction. A package whose id matches no
   * row changes nothing and raises no error.
   */
  @Override
  public void updateCustomPackage(final CustomPackage... cp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per package. An exception on any element rolls back the earlier
      // updates in this call, because the transaction is then never marked successful.
      __updateAdapterOfCustomPackage.handleMultiple(cp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each product row matched by id. If new values clash with another row's unique column,
   * UPDATE OR REPLACE removes that other row.
   */
  @Override
  public void updateProduct(final Product... product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProduct.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each sub-category row matched by id, in one transaction, with the same conflict rule
   * as updateProduct.
   */
  @Override
  public void updateSubCat(final ProductSubCat... subCat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductSubCat.handleMultiple(subCat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of the product delete. It behaves like the varargs form and matches rows
   * only by each element's id.
   */
  @Override
  public void deleteProduct(final List<Product> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of the sub-category delete. Related products are left in place, as with the
   * varargs form.
   */
  @Override
  public void deleteSubCat(final List<ProductSubCat> subCat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductSubCat.handleMultiple(subCat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of insertCustomPackage, with the same INSERT OR REPLACE behaviour and
   * all-or-nothing transaction.
   */
  @Override
  public void insertCustomPackage(final List<CustomPackage> cp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomPackage.insert(cp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of insertProduct. A failure on any element rolls back every product inserted
   * in this call.
   */
  @Override
  public void insertProduct(final List<Product> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of insertSubCat. It writes all 45 columns per element with INSERT OR
   * REPLACE.
   */
  @Override
  public void insertSubCat(final List<ProductSubCat> cat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSubCat.insert(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of updateCustomPackage, matching rows by id inside one transaction.
   */
  @Override
  public void updateCustomPackage(final List<CustomPackage> cp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomPackage.handleMultiple(cp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of updateProduct. Elements whose id matches no row leave the table
   * unchanged.
   */
  @Override
  public void updateProduct(final List<Product> product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProduct.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The List overload of updateSubCat, applying UPDATE OR REPLACE per element by id.
   */
  @Override
  public void updateSubCat(final List<ProductSubCat> subCat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductSubCat.handleMultiple(subCat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in the map with the products whose cat_id equals that list's key. Products are
   * appended in the order their rows come back. It opens no transaction of its own, so every
   * caller invokes it while already holding one, which keeps the products consistent with the
   * sub-category rows already read.
   */
  private void __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(
      LongSparseArray<ArrayList<Product>> _map) {
    // An empty map means there are no sub-category ids, so no query runs and there is nothing to
    // fill.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of 999 bound parameters
    final int _limit = RoomDatabase.MAX_BIND_PARAMETER_CNT;
    // Only maps larger than the limit are split. For example, 2500 keys become batches of 999, 999
    // and 502. Each batch is at or below the limit, so the recursive calls take the direct query
    // path below.
    if (_map.size() > _limit) {
      // The batch map holds the caller's own list objects. Products added during a batch therefore
      // go straight into the lists the caller will read.
      LongSparseArray<ArrayList<Product>> _tmpInnerMap = new LongSparseArray<ArrayList<Product>>(_limit);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limitInnerMap = _map.size();
      while (_mapIndex < _limitInnerMap) {
        // Copies keys and lists in index order, so every key lands in exactly one batch.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, and a fresh map starts the next batch from zero.
        if (_tmpIndex == _limit) {
          __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Product>>(_limit);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch. In the 2500-key example that is the final 502 keys. Without
      // this step, those sub-categories would keep empty lists.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductAslanbetraBrainwavestusBeanProduct(_tmpInnerMap);
      }
      // Every batch has already been queried, so the direct query path below must not run again
      // for the whole oversized map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly instead of using *, and the filter is on cat_id. Products
    // therefore come back for exactly the sub-category ids in this map.
    _stringBuilder.append("SELECT `id`,`isSelectBn`,`brainstate`,`cat_id`,`created_at`,`description`,`discountprice`,`discountprice_bn`,`englishname`,`ios_discountprice`,`ios_discountprice_bn`,`ios_price`,`ios_price_bn`,`length`,`name`,`price`,`price_bn`,`product_identifier`,`related_products`,`tips`,`updated_at`,`currentProductIsBn` FROM `product` WHERE `cat_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of keys, one placeholder each, which the batching above
    // keeps within the bind-parameter cap.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map index order, matching the placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the caller's open transaction. The cursor is closed in the finally block even if
    // building a Product throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a cat_id column there is no way to assign rows to lists, so the method returns and
      // leaves all lists as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cat_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Uses the lenient getColumnIndex, which returns -1 for an absent column. Each field read
      // below then falls back to 0, false or null instead of throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIsSelectBn = CursorUtil.getColumnIndex(_cursor, "isSelectBn");
      final int _cursorIndexOfBrainstate = CursorUtil.getColumnIndex(_cursor, "brainstate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndex(_cursor, "cat_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfDiscountprice = CursorUtil.getColumnIndex(_cursor, "discountprice");
      final int _cursorIndexOfDiscountpriceBn = CursorUtil.getColumnIndex(_cursor, "discountprice_bn");
      final int _cursorIndexOfEnglishname = CursorUtil.getColumnIndex(_cursor, "englishname");
      final int _cursorIndexOfIosDiscountprice = CursorUtil.getColumnIndex(_cursor, "ios_discountprice");
      final int _cursorIndexOfIosDiscountpriceBn = CursorUtil.getColumnIndex(_cursor, "ios_discountprice_bn");
      final int _cursorIndexOfIosPrice = CursorUtil.getColumnIndex(_cursor, "ios_price");
      final int _cursorIndexOfIosPriceBn = CursorUtil.getColumnIndex(_cursor, "ios_price_bn");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndex(_cursor, "length");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfPriceBn = CursorUtil.getColumnIndex(_cursor, "price_bn");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndex(_cursor, "product_identifier");
      final int _cursorIndexOfRelatedProducts = CursorUtil.getColumnIndex(_cursor, "related_products");
      final int _cursorIndexOfTips = CursorUtil.getColumnIndex(_cursor, "tips");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
      final int _cursorIndexOfCurrentProductIsBn = CursorUtil.getColumnIndex(_cursor, "currentProductIsBn");
      // Each product row is processed once and appended to at most one list, because a product has
      // a single cat_id.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The cat_id read here is the map key. The IN filter guarantees it is one of the keys
        // bound for this batch.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are added only when their cat_id is a key of this map. A null lookup skips the row
        // instead of creating a new list.
        final ArrayList<Product> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Product _item_1;
          final int _tmpId;
          // A missing id column yields 0 rather than an exception, and the same default-by-type
          // rule applies to every field below.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final boolean _tmpIsSelectBn;
          if (_cursorIndexOfIsSelectBn == -1) {
            _tmpIsSelectBn = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectBn);
            _tmpIsSelectBn = _tmp != 0;
          }
          final String _tmpBrainstate;
          if (_cursorIndexOfBrainstate == -1) {
            _tmpBrainstate = null;
          } else {
            _tmpBrainstate = _cursor.getString(_cursorIndexOfBrainstate);
          }
          final Integer _tmpCat_id;
          // cat_id is handled in two steps: an absent column and a NULL value both give null, and
          // otherwise the stored integer is used.
          if (_cursorIndexOfCatId == -1) {
            _tmpCat_id = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
            }
          }
          final String _tmpCreated_at;
          if (_cursorIndexOfCreatedAt == -1) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDiscountprice;
          if (_cursorIndexOfDiscountprice == -1) {
            _tmpDiscountprice = null;
          } else {
            _tmpDiscountprice = _cursor.getString(_cursorIndexOfDiscountprice);
          }
          final String _tmpDiscountprice_bn;
          if (_cursorIndexOfDiscountpriceBn == -1) {
            _tmpDiscountprice_bn = null;
          } else {
            _tmpDiscountprice_bn = _cursor.getString(_cursorIndexOfDiscountpriceBn);
          }
          final String _tmpEnglishname;
          if (_cursorIndexOfEnglishname == -1) {
            _tmpEnglishname = null;
          } else {
            _tmpEnglishname = _cursor.getString(_cursorIndexOfEnglishname);
          }
          final String _tmpIos_discountprice;
          if (_cursorIndexOfIosDiscountprice == -1) {
            _tmpIos_discountprice = null;
          } else {
            _tmpIos_discountprice = _cursor.getString(_cursorIndexOfIosDiscountprice);
          }
          final String _tmpIos_discountprice_bn;
          if (_cursorIndexOfIosDiscountpriceBn == -1) {
            _tmpIos_discountprice_bn = null;
          } else {
            _tmpIos_discountprice_bn = _cursor.getString(_cursorIndexOfIosDiscountpriceBn);
          }
          final String _tmpIos_price;
          if (_cursorIndexOfIosPrice == -1) {
            _tmpIos_price = null;
          } else {
            _tmpIos_price = _cursor.getString(_cursorIndexOfIosPrice);
          }
          final String _tmpIos_price_bn;
          if (_cursorIndexOfIosPriceBn == -1) {
            _tmpIos_price_bn = null;
          } else {
            _tmpIos_price_bn = _cursor.getString(_cursorIndexOfIosPriceBn);
          }
          final String _tmpLength;
          if (_cursorIndexOfLength == -1) {
            _tmpLength = null;
          } else {
            _tmpLength = _cursor.getString(_cursorIndexOfLength);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          }
          final String _tmpPrice_bn;
          if (_cursorIndexOfPriceBn == -1) {
            _tmpPrice_bn = null;
          } else {
            _tmpPrice_bn = _cursor.getString(_cursorIndexOfPriceBn);
          }
          final String _tmpProduct_identifier;
          if (_cursorIndexOfProductIdentifier == -1) {
            _tmpProduct_identifier = null;
          } else {
            _tmpProduct_identifier = _cursor.getString(_cursorIndexOfProductIdentifier);
          }
          final String _tmpRelated_products;
          if (_cursorIndexOfRelatedProducts == -1) {
            _tmpRelated_products = null;
          } else {
            _tmpRelated_products = _cursor.getString(_cursorIndexOfRelatedProducts);
          }
          final String _tmpTips;
          if (_cursorIndexOfTips == -1) {
            _tmpTips = null;
          } else {
            _tmpTips = _cursor.getString(_cursorIndexOfTips);
          }
          final String _tmpUpdated_at;
          if (_cursorIndexOfUpdatedAt == -1) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // A missing currentProductIsBn column defaults to false. A present one follows the same
          // non-zero-is-true rule as the other reads.
          final boolean _tmpCurrentProductIsBn;
          if (_cursorIndexOfCurrentProductIsBn == -1) {
            _tmpCurrentProductIsBn = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentProductIsBn);
            _tmpCurrentProductIsBn = _tmp_1 != 0;
          }
          // The constructor arguments follow the same order used by the other Product reads, so
          // any change to Product's constructor must be made in all of them.
          _item_1 = new Product(_tmpId,_tmpIsSelectBn,_tmpBrainstate,_tmpCat_id,_tmpCreated_at,_tmpDescription,_tmpDiscountprice,_tmpDiscountprice_bn,_tmpEnglishname,_tmpIos_discountprice,_tmpIos_discountprice_bn,_tmpIos_price,_tmpIos_price_bn,_tmpLength,_tmpName,_tmpPrice,_tmpPrice_bn,_tmpProduct_identifier,_tmpRelated_products,_tmpTips,_tmpUpdated_at,_tmpCurrentProductIsBn);
          // Appending to the shared list is what makes the product visible in the caller's
          // ProductDetail for that sub-category id.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the relation cursor whether the loop finished, returned early because cat_id was
      // missing, or threw.
      _cursor.close();
    }
  }
}
