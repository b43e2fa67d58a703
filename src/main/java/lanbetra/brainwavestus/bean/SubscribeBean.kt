/*
 * Defines a Room entity whose instances are rows of the subscribe_list table, one column per
 * constructor property; only isSelect and dollar_id can be changed after construction.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscribe_list")
data class SubscribeBean(
    @PrimaryKey(autoGenerate = true)
    val subscribeId: Int,
    val id: Int,
    val appname: String,
    val color: Int,
    val created_at: String,
    val des: String,
    val discount_in_app: String,
    val discount_price: String,
    val in_app: String,
    val international: Int,
    val international_promotition: String,
    val language: String,
    val minus_price: String,
    val new_promotition: String,
    val no_auto_description: String,
    val no_auto_in_app: String,
    val no_auto_price: String,
    val no_auto_promotition: String,
    val no_auto_title: String,
    val num: Int,
    val platform: String,
    val price: String,
    val promotition: String,
    val title: String,
    val type: String,
    val unit: String,
    val updated_at: String,
    var isSelect: Boolean = false,
    var dollar_id: Int
)
