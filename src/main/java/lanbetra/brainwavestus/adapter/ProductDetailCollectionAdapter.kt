/*
 * Shows a product collection as one RecyclerView card where the user picks between two song
 * variants, sees that variant's price and description, and taps a buy button. Purchase state comes
 * in from outside through setIsBuySubCat and setIsSubscribe, and each call redraws the card. The
 * chosen variant is stored on the ProductSubCat item itself as isSelectBn, so the toggle buttons
 * change the data and then rebind. onCreateViewHolder must run before any bind, because it stores
 * the context that binding and the click handlers use.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.ui.dialog.PayDialog
import lanbetra.brainwavestus.utils.changeSongTypeButtonStyle
import lanbetra.brainwavestus.utils.getBnEnglishName
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.setTextColorResource

class ProductDetailCollectionAdapter(val data: List<ProductSubCat>) :
    RecyclerView.Adapter<ProductDetailCollectionHolder>() {

    /**
     * Purchase flags for the plain and the Bn variant; onBindViewHolder combines each one with
     * isSubscribe.
     */
    private var isBuySubCat = false
    private var isBuySubCatBn = false
    private var isSubscribe = false
    /**
     * Recomputed on every bind and read later by the buy click listener, so a click acts on the
     * state from the most recent bind.
     */
    private var isBuy = false
    /**
     * Assigned in onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    // The collection is shown as a single item, only when the first entry has a package name
    override fun getItemCount() = if (data.isNotEmpty() && !TextUtils.isEmpty(data[0].packagename_en)) 1 else 0

    /**
     * notifyDataSetChanged rebinds, so the buy button text and colours follow the new flags.
     */
    fun setIsBuySubCat(isBuySubCat: Boolean, isBuySubCatBn: Boolean) {
        this@ProductDetailCollectionAdapter.isBuySubCat = isBuySubCat
        this@ProductDetailCollectionAdapter.isBuySubCatBn = isBuySubCatBn
        notifyDataSetChanged()
    }
    fun setIsSubscribe(isSubscribe: Boolean) {
        this@ProductDetailCollectionAdapter.isSubscribe = isSubscribe
        notifyDataSetChanged()
    }

    /**
     * position is always 0 here, because getItemCount returns at most 1.
     */
    override fun onBindViewHolder(holder: ProductDetailCollectionHolder, position: Int) =
        data[position].run {
            changeSongTypeButtonStyle(isSelectBn, holder.tvIsochronicTone, holder.tvBinauralBeats)
            // The variant toggle is shown only when the item reports hasbn == 1.
            if (hasbn == 1) {
                holder.groupSongType.visibility = View.VISIBLE
            } else {
                holder.groupSongType.visibility = View.GONE
            }
            // Both prices follow the selected variant, so switching variants swaps the whole price
            // pair.
            val myPrice = if (isSelectBn) packageprice_bn else packageprice
            val discountPrice = if (isSelectBn) packagediscountprice_bn else packagediscountprice

            // Original price is shown struck through
            holder.tvDiscountPrice.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.tvDiscountPrice.text = myPrice

            // With packageprice "9.99" and discount "4.99", tvPrice shows "4.99" and a
            // struck-through "9.99" appears beside it. With an empty discount, only "9.99" is
            // shown, and that is also the price handed to PayDialog.
            var price = myPrice
            if (TextUtils.isEmpty(discountPrice)) {
                holder.tvPrice.text = myPrice
                holder.tvDiscountPrice.visibility = View.GONE
            } else {
                holder.tvPrice.text = discountPrice
                price = discountPrice
                holder.tvDiscountPrice.visibility = View.VISIBLE
            }
            holder.tvPrice.text = price

            holder.tvDescribe.text = packagedescription
            // A subscription counts as a purchase of either variant; otherwise only the flag for
            // the selected variant applies.
            isBuy = if (isSelectBn) isSubscribe || isBuySubCatBn else isSubscribe || isBuySubCat

            if (isBuy) {
                holder.tvBuy.text = context.getString(R.string.already_purchased)
                holder.tvBuy.setBackgroundResource(R.drawable.product_detail_button_normal_bg)
                holder.tvBuy.setTextColorResource(R.color.button_normal_tv_gray_color)
            } else {
                holder.tvBuy.text = context.getString(R.string.buy_it_now)
                holder.tvBuy.setBackgroundResource(R.drawable.product_detail_button_select_bg)
                holder.tvBuy.setTextColorResource(R.color.button_tv_select_color)
            }

            // Each toggle writes isSelectBn on the item and redraws, which re-runs this bind with
            // the other variant's prices.
            holder.tvBinauralBeats.setOnClickListener {
                isSelectBn = true
                notifyDataSetChanged()
            }
            holder.tvIsochronicTone.setOnClickListener {
                isSelectBn = false
                notifyDataSetChanged()
            }

            holder.tvBuy.setOnClickListener {
                GlobalScope.launch(Dispatchers.Main) {
                    if (isUserLogin()) {
                        // Tapping an already purchased variant does nothing.
                        if (!isBuy) {
                            // For the Bn variant, the category and sub names pass through
                            // getBnEnglishName, and the title gets a "(Bi)" suffix.
                            val catName =
                                if (isSelectBn) getBnEnglishName(cat_identifier) else cat_identifier
                            val subName =
                                if (isSelectBn) getBnEnglishName(englishname) else englishname
                            val tittle = if (isSelectBn) name + "(Bi)" else name
                            PayDialog(context, price!!, 3, subName, tittle,catName).show()
                        }
                    } else {
                        jumpLoginActivity(context)
                    }

                }
            }

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailCollectionHolder {
        // This context is used for string lookups, PayDialog and the login redirect.
        context = parent.context
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_product_detail_collection,
            parent,
            false
        )
        return ProductDetailCollectionHolder(inflate)
    }

}
