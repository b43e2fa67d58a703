/*
 * When NetUtil reports -1, the request is forced onto the cache; the response's Cache-Control then
 * becomes 180 seconds fresh when online, or only-if-cached with up to 7*24*60*60*4 = 2,419,200
 * seconds stale when offline.
 */
package com.lanbetra.baselibrary.net

import android.content.Context
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 离线拦截器
 */

class CacheInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //如果没有网络，则启用 FORCE_CACHE
        var request = chain.request()
        if (NetUtil.getNetWorkState(context) == -1) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val originalResponse = chain.proceed(request)
        // State is read again after proceed, so it may differ from the request-time check.
        return if (NetUtil.getNetWorkState(context) != -1) {
            originalResponse.newBuilder()
                .header("Cache-Control", "public, max-age=" + 180)//缓存3分钟
                .removeHeader("Retrofit")
                .build()
        } else {
            originalResponse.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=" + 7 * 24 * 60 * 60 * 4)
                .removeHeader("nyn").build()
        }
    }

}
