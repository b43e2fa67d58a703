/*
 * Centralises navigation. Each helper builds an explicit Intent for one screen, attaches extras
 * under fixed string keys, and starts it from the given context. Login routing reads the
 * show_CODE_LOGIN flag from TusSp to pick a code or non-code path. autoLauncherJump maps a JSON
 * name/data pair onto these helpers.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.ui.activity.CategoryAllDetailActivity
import lanbetra.brainwavestus.ui.activity.CategoryDetailActivity
import lanbetra.brainwavestus.ui.activity.CodeLoginActivity
import lanbetra.brainwavestus.ui.activity.EmailLoginActivity
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.ProductDetailActivity
import lanbetra.brainwavestus.ui.activity.QQLoginActivity
import lanbetra.brainwavestus.ui.activity.SubscribeActivity
import lanbetra.brainwavestus.ui.activity.TusPurchaseActivity
import lanbetra.brainwavestus.ui.activity.WebActivity
import lanbetra.brainwavestus.ui.dialog.HintUserSubscribeDialog
import lanbetra.brainwavestus.ui.dialog.LoginDialog
import lanbetra.brainwavestus.ui.dialog.LoginWithoutCodeDialog
import lanbetra.brainwavestus.utils.login.ShanYanLoginManager
import org.json.JSONException
import org.json.JSONObject

fun jumpMainActivity(context: Context, fragmentIndex: Int) {
    val intent = Intent(context, MainActivity::class.java)
    // Extra keys are literal strings, so the receiving screen must use the exact same spelling.
    intent.putExtra("INTENT_FRAGMENT_INDEX", fragmentIndex)
    context.startActivity(intent)
}

fun jumpQQLoginActivity(context: Context) {
    val intent = Intent(context, QQLoginActivity::class.java)
    context.startActivity(intent)
}

fun jumpEmailLoginActivity(context: Context) {
    val intent = Intent(context, EmailLoginActivity::class.java)
    context.startActivity(intent)
}

fun jumpCodeLoginActivity(context: Context) {
    //check whether code login is enabled
    val showCode = TusSp.tusSp.getStringValue("show_CODE_LOGIN", "1")
    // The default "1" means an unset flag shows code login. Any other stored value, such as "0",
    // falls through to email login.
    if ("1" == showCode) {
        val intent = Intent(context, CodeLoginActivity::class.java)
        context.startActivity(intent)
    } else {
        jumpEmailLoginActivity(context)
    }
}

fun jumpLoginActivity(context: Context) {
    ShanYanLoginManager.instance.openLoginActivity(context)
}


/**
 * Same flag as jumpCodeLoginActivity: "1" or unset shows LoginDialog, anything else LoginWithoutCodeDialog.
 */
fun jumpOtherLoginActivity(context: Context) {
    //check whether code login is enabled
    val showCode = TusSp.tusSp.getStringValue("show_CODE_LOGIN", "1")
    if ("1" == showCode) {
        LoginDialog(context).show()
    } else {
        LoginWithoutCodeDialog(context).show()
    }
}

fun jumpProductDetail(
    context: Context,
    subCatId: String,
    subCatTitle: String?,
    subCatPoster: String?
) {
    // Title and poster may be null and are still put as extras.
    val intent = Intent(context, ProductDetailActivity::class.java).apply {
        putExtra("subCatId", subCatId)
        putExtra("subCatPoster", subCatPoster)
        putExtra("subCatTitle", subCatTitle)
    }
    context.startActivity(intent)
}

fun jumpWebView(context: Context, url: String) {
    val intent = Intent(context, WebActivity::class.java)
    intent.putExtra("INTENT_URL", url)
    context.startActivity(intent)
}

fun jumpCategoryAllDetailActivity(context: Context, categoryName: String) {
    val intent = Intent(context, CategoryAllDetailActivity::class.java)
    intent.putExtra("CATEGORY_NAME", categoryName)
    context.startActivity(intent)
}

fun jumpCategoryDetailActivity(
    context: Context,
    categoryId: Int,
    categoryName: String,
    isSubCatList: Boolean = false
) {
    // A negative id returns without starting anything, so -1 is dropped silently.
    if (categoryId < 0) return

    val intent = Intent(context, CategoryDetailActivity::class.java)
    intent.putExtra("CATEGORY_ID", categoryId)
    intent.putExtra("CATEGORY_NAME", categoryName)
    intent.putExtra("IS_SUB_CAT_LIST", isSubCatList)
    context.startActivity(intent)
}

fun showHintUserSubscribeDialog(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as the
    // application context.
    val intent = Intent(context, HintUserSubscribeDialog::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

// launcher jump
fun autoLauncherJump(context: Context, json: String) {
    try {
        // Malformed JSON is logged and ignored. Missing keys become empty strings through
        // optString, and an empty type matches no branch below.
        val jsonObject = JSONObject(json)
        val type = jsonObject.optString("name")
        val data = jsonObject.optString("data")
        autoLauncherJump(context, type, data)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

fun autoLauncherJump(context: Context, type: String, data: String) {
    // Unknown types do nothing. url and url_in both open the in-app WebActivity, and url_web
    // passes the URI to an external viewer through ACTION_VIEW. buy_subscribe and subscribe both
    // open SubscribeActivity.
    when (type) {
        "url" -> jumpWebView(context, data)
        "url_in" -> jumpWebView(context, data)
        "url_web" -> {
            val url = Uri.parse(data)
            val intent = Intent(Intent.ACTION_VIEW, url)
            context.startActivity(intent)
        }
        "buy_subscribe" -> {
            jumpSubscribe(context)
        }
        "subscribe" -> {
            jumpSubscribe(context)
        }
        "subcat" -> {
            // data is treated as an English product name. If the repository finds no match nothing
            // opens; otherwise product detail opens by subcat id with empty title and poster.
            val englishName = data
            val productDetail = ProductDetailRepository().queryProductDetailByEnglishName(englishName)
            if (productDetail != null) {
                jumpProductDetail(context, productDetail.subcat.id.toString(), "", "")
            }
        }
    }
}

fun jumpSubscribe(context: Context){
    val intent = Intent(context, SubscribeActivity::class.java)
    context.startActivity(intent)
}

fun jumpTusPurchaseActivity(context: Context, isSelectAliPay: Boolean, order: Order){
    val intent = Intent(context, TusPurchaseActivity::class.java)
    val bundle = Bundle()
    bundle.putParcelable("ORDER", order)
    // BUY_TYP is "aliPay" when isSelectAliPay is true and "vxPay" otherwise. The order travels as
    // a Parcelable under ORDER in the same bundle.
    if (isSelectAliPay) {
        bundle.putString("BUY_TYP", "aliPay")
    } else {
        bundle.putString("BUY_TYP", "vxPay")
    }
    intent.putExtras(bundle)
    context.startActivity(intent)
}
