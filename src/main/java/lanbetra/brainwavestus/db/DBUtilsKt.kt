/*
 * Defines the schema step from version 1 to 2 that DBUtils registers on the database builder.
 */
@file:JvmName("DBUtilsKt")

package lanbetra.brainwavestus.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 by lazy {
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // After migrating, Room checks this table against the entity declared for
            // custom_package, so column names, types, NOT NULL flags and the primary key must
            // match it.
            database.execSQL("CREATE TABLE custom_package (id Integer NOT NULL DEFAULT 0,package_name TEXT,title TEXT," +
                    "title_desc TEXT,image TEXT,bg_image TEXT,ipad_bg_image TEXT,brainwaves_ids TEXT," +
                    "price REAL NOT NULL DEFAULT 0.0,new_price REAL NOT NULL DEFAULT 0.0," +
                    "discount_price REAL NOT NULL DEFAULT 0.0,unit TEXT,google_pay_id TEXT," +
                    "inapp_id TEXT,start_time TEXT,end_time TEXT,PRIMARY KEY(id))")
        }
    }
}
