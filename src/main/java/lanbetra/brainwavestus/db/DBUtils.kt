/*
 * Holds one shared AppDatabase, built lazily from the values set by init.
 */
package lanbetra.brainwavestus.db

import android.content.Context

import androidx.room.Room

class DBUtils {

    private lateinit var context:Context
    private var dbName :String = "OUBI_DB.db"

    /**
     * init must run before db is first read, since context is lateinit, and later init calls
     * change nothing because the database is already built.
     */
    val db : AppDatabase by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, dbName)
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries()
                .build()
    }

    private constructor()

    companion object {
        val instance by lazy {
            DBHelper.dbUtils
        }
    }

    private object DBHelper {
        val dbUtils = DBUtils()
    }

    fun init(context:Context,dbName :String=this.dbName) {
        this.context = context
        this.dbName = dbName
    }


}
