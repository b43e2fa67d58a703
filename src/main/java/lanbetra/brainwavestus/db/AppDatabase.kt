/*
 * Declares the Room schema for the app's local cache: which entity classes become tables, the
 * schema version, and the DAO accessors through which each read and write goes. Room generates the
 * concrete subclass at build time, and DBUtils builds the shared instance and registers the
 * migration from version 1 to 2.
 */
package lanbetra.brainwavestus.db

import androidx.room.Database
import androidx.room.RoomDatabase

import lanbetra.brainwavestus.bean.Banner
import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.bean.CustomPackage
import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.bean.HomePage
import lanbetra.brainwavestus.bean.HomePageCategory
import lanbetra.brainwavestus.bean.HomePageSubCat
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.bean.Playlist
import lanbetra.brainwavestus.bean.PlaylistCourseName
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.bean.SearchHistory
import lanbetra.brainwavestus.bean.SubscribeBean
import lanbetra.brainwavestus.bean.UserCollection
import lanbetra.brainwavestus.bean.UserInfo

/**
 * All 18 entity classes listed here become tables. The version must agree with the migrations
 * given to the builder: raising it needs another Migration ending at the new number, or Room
 * throws when opening an older file. exportSchema = false stops Room writing schema JSON at build
 * time.
 */
@Database(entities = [HomePage::class, HomePageCategory::class, HomePageSubCat::class,UserInfo::class,CategorySubCat::class,ProductSubCat::class,Product::class,Banner::class,Order::class,Playlist::class,PlaylistCourseName::class,SubscribeBean::class,CategoryBean::class,UserCollection::class,RecentlyPlayed::class,Download::class,CustomPackage::class,SearchHistory::class],version = 2, exportSchema = false)
abstract class AppDatabase:RoomDatabase() {
    abstract fun homePageDao():HomePageDao
    abstract fun userInfoDao(): UserInfoDao
    abstract fun subCatDao(): SubCatDao
    abstract fun productDetailDao(): ProductDetailDao
    abstract fun bannerDao(): BannerDao
    abstract fun orderDao(): OrderDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun subscribeDao():SubscribeDao
    abstract fun categoryDao(): CategoryDao
    abstract fun userCollectionDao():UserCollectionDao
    abstract fun recentlyPlayedDao():RecentlyPlayedDao
    abstract fun downloadDao():DownloadDao
    abstract fun searchHistoryDao():SearchHistoryDao
}
