/*
 * Top-level suspend helpers decide whether the current user may play a track, using the locally
 * stored user record, that user's orders and product prices. Most functions run a repository query
 * on Dispatchers.IO through GlobalScope.async and await it, keying orders by the stored user_id,
 * or -1 when there is none. isPlaySong relies on isSongPermissions, which tries subscription,
 * single purchase, zero price and a stored free product name in that order. isSubscribe falls back
 * to subscribe() when no super-package order exists. loginOut clears the stored token and
 * login-type keys without waiting.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.lzx.starrysky.utils.SpUtil

import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.repository.UserInfoRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Returns the raw subscription orders and does not check the deadline, unlike subscribe().
 */
suspend fun getSubscribeOrder(): List<Order> = GlobalScope.async (Dispatchers.IO) {
    val userInfo = UserInfoRepository().queryUserInfo()
    val order = OrderRepository().isSubscribe(userInfo?.user_id ?: -1)
    order
}.await()

suspend fun getUserInfo(): UserInfo? = GlobalScope.async(Dispatchers.IO) {
    val userInfo = UserInfoRepository().queryUserInfo()
    userInfo
}.await()

/**
 * True when the mapped sub-category was bought, or englishName is among the bought singles, or
 * englishName is exactly "Calm Down".
 */
suspend fun isBuySingle(englishName: String): Boolean {
    val async = GlobalScope.async(Dispatchers.IO) {
        var isBuySingle = false
        var subEnglishName = querySubCatEnglishNameByProduct(changeBnEnglish(englishName))
        if (isBnSession(englishName)) {
            subEnglishName = getBnEnglishName(subEnglishName)
        }
        isBuySingle = isUserBuySubCat(subEnglishName)
        if (isBuySingle) {
            // Returning early skips the singles query when the sub-category purchase already
            // grants access.
            return@async true
        }

        val singles = queryUserBuyAllSinglesEnglishName()
        // The set collapses duplicate names that come from overlapping custom packages before the
        // lookup.
        val list = HashSet<String>()
        list.addAll(singles)
        if (list.contains(englishName)) {
            isBuySingle = true
        } else if (englishName == "Calm Down") {
            isBuySingle = true
        }
        isBuySingle
    }
    return async.await()
}

//如果包含正在专辑的话 需要判断bn
suspend fun isPlaySong(context: Context, englishName: String): Boolean {
    Log.e("=============================", "englishName :$englishName")
    val isSingleBuy = isSongPermissions(englishName)
    if (!isSingleBuy) {
        // The dialog is launched on Main while this may run off it, and the result is returned
        // without waiting for the dialog.
        GlobalScope.launch(Dispatchers.Main) {
            showHintUserSubscribeDialog(context)
        }
    }
    return isSingleBuy
}

suspend fun isSongPermissions(englishName: String): Boolean {
    val mFreeEnglishName = SpUtil.instance.getString("FREE_PRODUCT_ENGLISH_NAME")
    val product = ProductDetailRepository().queryProductByEnglishName(changeBnEnglish(englishName))
    //需要检测价格
    var priceZero = false
    // A missing product leaves priceZero false, so price cannot grant access.
    if (product != null) {
        priceZero = if (isBnSession(englishName) && !TextUtils.isEmpty(product.price_bn)) {
            val discountPrice_bn_zero: Boolean = if (!TextUtils.isEmpty(product.discountprice_bn)) {
                FormatPrice.deleteUnit(product.discountprice_bn).toDouble() <= 0
            } else false
            val price_bn_zero = if (!TextUtils.isEmpty(product.price_bn)) {
                FormatPrice.deleteUnit(product.price_bn).toDouble() <= 0
            } else false
            discountPrice_bn_zero || price_bn_zero
        } else {
            val discountPrice_zero = if (!TextUtils.isEmpty(product.discountprice)) {
                FormatPrice.deleteUnit(product.discountprice).toDouble() <= 0
            } else false
            val price_zero = if (!TextUtils.isEmpty(product.price)) {
                FormatPrice.deleteUnit(product.price).toDouble() <= 0
            } else false
            discountPrice_zero || price_zero
        }
    }

    // The checks stop at the first true result, so later repository queries are skipped.
    if (isSubscribe()) {// 订阅用户
        return true
    } else if (isBuySingle(englishName)) {// 单独购买的用户
        return true
    } else if (priceZero) {//免费的
        return true
    } else if (englishName == mFreeEnglishName) {//个性化的免费专辑
        return true
    }
    return false
}

suspend fun isSubscribe(): Boolean {
    val async = GlobalScope.async(Dispatchers.IO) {
        val userInfo = UserInfoRepository().queryUserInfo()
        val order = OrderRepository().isSuperPackageUser(userInfo?.user_id ?: -1)
        // Any super-package order counts as a subscription. Otherwise the deadline-based check in
        // subscribe() decides.
        if (order.size > 0) {
            return@async order.size > 0
        }

        val isSubscribe = subscribe()

        isSubscribe
    }
    return async.await()
}

/**
 * Runs the same query as the first step of isSubscribe, without the fallback.
 */
suspend fun isSuperPackageUser(): Boolean = GlobalScope.async(Dispatchers.IO) {
    val userInfo = UserInfoRepository().queryUserInfo()
    val order = OrderRepository().isSuperPackageUser(userInfo?.user_id ?: -1)
    order.size > 0
}.await()

suspend fun isUserBuySubCat(subCatEnglishName: String): Boolean = GlobalScope.async(Dispatchers.IO) {
    val userInfo = UserInfoRepository().queryUserInfo()
    val order = OrderRepository().isUserBuySubCat(userInfo?.user_id ?: -1, subCatEnglishName)
    order.size > 0
}.await()

suspend fun isUserLogin(): Boolean {
    val async = GlobalScope.async(Dispatchers.IO) {
        UserInfoRepository().queryUserInfo()
    }
    var isLogin = false
    val await = async.await()
    // Login is inferred only from a stored user record being present.
    if (await != null) {
        isLogin = true
    }
    return isLogin
}

fun loginOut() {
    // Fire-and-forget on the default dispatcher, so callers cannot know when the keys are gone.
    GlobalScope.launch {
        TusSp.tusSp.remove("SP_TOKEN_TYPE")
        TusSp.tusSp.remove("SP_REFRESH_TOKEN")
        TusSp.tusSp.remove("SP_LOGIN_TYPE")
        TusSp.tusSp.remove("SP_ASSESS_TOKEN")
    }
}

suspend fun queryUserBuyAllSinglesEnglishName(): List<String> {
    val async = GlobalScope.async(Dispatchers.IO) {
        val userInfo = UserInfoRepository().queryUserInfo()
        val allSingles = OrderRepository().queryAllSingles(userInfo?.user_id ?: -1)
        val singleEnglishNames = ArrayList<String>()
        // 购买了单个的用户，还需要判断购买类型 是不是定制 如果定制 则需要计算定制集合
        for (order in allSingles) {
            // For buy type 5, the package name is expanded into the English names of its brainwave
            // ids.
            if (order.buyType == 5) {// 定制的情况
                singleEnglishNames.addAll(getCustomPackageEnglishName(ProductDetailRepository().queryBrainwavesIdsByPackageName(order.englishName)))
            } else {
                singleEnglishNames.add(order.englishName)
            }
        }
        singleEnglishNames
    }
    return async.await()
}


suspend fun subscribe(): Boolean {
    val async = GlobalScope.async(Dispatchers.IO) {
        val userInfo = UserInfoRepository().queryUserInfo()
        val orderFromDBSubscribe = OrderRepository().isSubscribe(userInfo?.user_id ?: -1)
        var isSubscribe = false
        if (orderFromDBSubscribe.size > 0) {
            // Only the first order is examined, and its deadline_microtime must be positive.
            if (orderFromDBSubscribe[0].deadline_microtime > 0) {
                isSubscribe = true
            }
        }

        isSubscribe
    }
    return async.await()
}
