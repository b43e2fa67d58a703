/*
 * Lists the products on a product-detail screen. Each row can switch between a standard and a
 * binaural variant, shows its price and any discount, and offers either a buy button or a
 * play/pause button. The screen supplies ownership state through setIsBuySubCat, setIsSubscribe
 * and setSubCat, and the first two redraw every row. isBuy combines that state with the row's
 * effective price. Its answer sets both the button label and what a tap does: open PayDialog or
 * the login screen, or control playback through StarrySky and PlayUtils.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lzx.starrysky.StarrySky

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.ui.dialog.PayDialog
import lanbetra.brainwavestus.utils.FormatPrice
import lanbetra.brainwavestus.utils.changeSongTypeButtonStyle
import lanbetra.brainwavestus.utils.getBnEnglishName
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity
import lanbetra.brainwavestus.utils.video.PlayUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductDetailSinglesAdapter(val data: MutableList<Product>) : RecyclerView.Adapter<ProductDetailSinglesHolder>() {

    /**
     * When true, every row's standard variant counts as owned. isBuySubCatBn does the same for the
     * binaural variant, and isSubscribe unlocks both.
     */
    private var isBuySubCat = false
    //是否包含双耳节拍的创建购买
    private var isBuySubCatBn = false
    private var isSubscribe = false
    private var subCat: ProductSubCat? = null
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before any bind that uses it.
     */
    private lateinit var context: Context

    /**
     * Names of individually owned items, matched against the variant-adjusted name; setIsBuySubCat
     * replaces the whole list.
     */
    private val englishNames = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailSinglesHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_product_detail_singles, parent, false)
        return ProductDetailSinglesHolder(view)
    }

    override fun onBindViewHolder(holder: ProductDetailSinglesHolder, position: Int) {
        val b = data[position]
        changeSongTypeButtonStyle(b.isSelectBn, holder.tvIsochronicTone, holder.tvBinauralBeats)
        if (!TextUtils.isEmpty(b.price_bn)) {
            holder.groupSongType.visibility = View.VISIBLE
        } else {
            holder.groupSongType.visibility = View.GONE
        }

        holder.tvTitle.text = b.name
        holder.tvTime.text = b.length
        // INVISIBLE rather than GONE keeps the row layout the same whether or not a brain state is
        // shown.
        if (TextUtils.isEmpty(b.brainstate)) {
            holder.tvWave.visibility = View.INVISIBLE
        } else {
            holder.tvWave.text = b.brainstate
            holder.tvWave.visibility = View.VISIBLE
        }
        holder.tvDescribe.text = b.description

        // Example: with the binaural variant selected, price_bn "$2.99" and discountprice_bn
        // "$1.99", the struck-through view shows "$2.99", tvPrice shows "$1.99", and price becomes
        // "$1.99" for isBuy and PayDialog.
        var price = if (b.isSelectBn) b.price_bn else b.price
        val discountprice_bn = if (b.isSelectBn) b.discountprice_bn else b.discountprice
        val bnEnglishName = if (b.isSelectBn) getBnEnglishName(b.englishname) else b.englishname

        val paint = holder.tvDiscountPrice.paint
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.tvDiscountPrice.text = price
        if (TextUtils.isEmpty(discountprice_bn)) {
            holder.tvPrice.text = price
            holder.tvDiscountPrice.visibility = View.GONE
        } else {
            price = discountprice_bn
            holder.tvPrice.text = price
            holder.tvDiscountPrice.visibility = View.VISIBLE
        }

        // Because isBuy uses the effective price, a discount that parses to zero also turns the
        // button into play/pause.
        if (isBuy(b, bnEnglishName, price)) {
            if (StarrySky.with().isCurrMusicIsPlaying(bnEnglishName)) {
                holder.tvBuy.text = context.getString(R.string.video_pause)
            } else
                holder.tvBuy.text = context.getString(R.string.video_play)
        } else holder.tvBuy.text = context.getString(R.string.buy_it_now)

        // Changes only this item's variant and then redraws all rows, so price, name and button
        // state are recomputed in the next bind.
        holder.tvBinauralBeats.setOnClickListener {
            b.isSelectBn = true
            notifyDataSetChanged()
        }
        holder.tvIsochronicTone.setOnClickListener {
            b.isSelectBn = false
            notifyDataSetChanged()
        }

        // The listener keeps the price and name from this bind; a rebind replaces it, while subCat
        // is read when the tap happens.
        holder.tvBuy.setOnClickListener {
            if (!isBuy(b, bnEnglishName, price)) {
                // Runs on the main dispatcher, so the dialog or login screen opens on the UI
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    if (isUserLogin()) {
                        val product_identifier =
                            if (b.isSelectBn) getBnEnglishName(b.product_identifier) else b.product_identifier
                        val productName =
                            if (b.isSelectBn) "${b.name}(Bi)" else b.name
                        PayDialog(
                            context, price, 2, bnEnglishName, productName, product_identifier
                        ).show()
                    } else {
                        jumpLoginActivity(context)
                    }
                }
            } else {
                // If this item is the current track, the tap toggles pause and resume; otherwise
                // it starts this item with the current subCat.
                val currMusicIsPlaying = StarrySky.with().isCurrMusicIsPlayingMusic(bnEnglishName)
                if (currMusicIsPlaying) {
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().pauseMusic()
                    } else {
                        StarrySky.with().restoreMusic()
                    }
                } else {
                    PlayUtils.get().startPlaySingle(context, bnEnglishName, b, subCat)
                }
            }
        }
    }

    /**
     * Afterwards startPlaySingle receives null for subCat until setSubCat is called again.
     */
    fun onDestroy() {
        subCat?.let {
            subCat = null
        }
    }

    /**
     * 是否购买了通高子类，双耳节拍是否被购买
     */
    fun setIsBuySubCat(
        isBuySubCat: Boolean,
        isBuySubCatBn: Boolean,
        englishNames: List<String> = mutableListOf()
    ) {
        this.isBuySubCat = isBuySubCat
        this.isBuySubCatBn = isBuySubCatBn
        this.englishNames.clear()
        this.englishNames.addAll(englishNames)
        notifyDataSetChanged()
    }

    /**
     * 获取购买状态，如果购买了订阅或则是子类购买了，都显示为已购买
     */
    fun isBuy(
        product: Product,
        englishName: String,
        price: String
    ): Boolean {
        var isBuy = false
        var isBuyTime = false
        try {
            // If the price does not parse, the exception is swallowed and isBuyTime stays false,
            // so the item is not treated as free.
            val decimal = FormatPrice.deleteUnit(price).toDouble()
            // a free item counts as already bought
            isBuyTime = decimal <= 0
        } catch (e: Exception) {
        }
        // Rebuilt from englishNames on every call, including every bind.
        val setEnglishName = HashSet(englishNames)
        isBuy = if (product.isSelectBn) {
            isSubscribe || isBuySubCatBn || setEnglishName.contains(englishName) || isBuyTime
        } else {
            isSubscribe || isBuySubCat || setEnglishName.contains(englishName) || isBuyTime
        }
        return isBuy
    }

    /**
     * Does not redraw rows; it only affects playback started by later taps.
     */
    fun setSubCat(subCat: ProductSubCat) {
        this.subCat = subCat
    }

    fun setIsSubscribe(isSubscribe: Boolean) {
        this.isSubscribe = isSubscribe
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
}
