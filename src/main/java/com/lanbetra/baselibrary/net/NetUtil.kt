/*
 * Reports the ConnectivityManager type constant of the connected network, such as TYPE_WIFI or
 * TYPE_MOBILE. A missing ConnectivityManager service also gives -1.
 */
package com.lanbetra.baselibrary.net

import android.content.Context
import android.net.ConnectivityManager

object NetUtil {
    /**
     * -1 without a connected network (or without a context), else the type of the active one.
     */
    fun getNetWorkState(context: Context?): Int {
        val info = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }
}
