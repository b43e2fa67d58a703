/*
 * Builds the OkHttp client and Retrofit used by NetUtils, with JSON via FastJsonConvertFactory and
 * RxJava2 call types.
 */
package com.lanbetra.baselibrary.net

import android.content.Context
import com.lanbetra.baselibrary.net.converter.FastJsonConvertFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

private fun createOkHttpClient(context: Context?, interceptor: Interceptor?): OkHttpClient {
    val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS) // 设置连接超时
            .readTimeout(30L, TimeUnit.SECONDS) // 设置读取超时
            .writeTimeout(30L, TimeUnit.SECONDS) // 设置写入超时

    // Added before CacheInterceptor, so as an application interceptor it sees each request first.
    interceptor?.let {
        builder.addInterceptor(it)
    }
    // Without a context there is no disk cache and no CacheInterceptor.
    if (context != null) {
        val httpCacheDirectory = File(context.cacheDir, "cache")
        // 50 * 1024 * 1024 = 52,428,800 bytes, kept in cacheDir/cache.
        val cacheSize = 50 * 1024 * 1024 // 设置缓存大小
        val cache = Cache(httpCacheDirectory, cacheSize.toLong())

        builder.addInterceptor(CacheInterceptor(context))
        //缓存 网络请求
        builder.cache(cache)
    }
    // 设置重试
    builder.retryOnConnectionFailure(true)

    //这里可以添加网络请求的统一拦截 如：公共参数、token、签名、加密等等
    return builder.build()
}

fun createRetrofit(context: Context?, baseUrl: String, interceptor: Interceptor?): Retrofit {
    // Each call builds a new client and cache; NetUtils calls this once and keeps the result.
    val client = createOkHttpClient(context, interceptor)
    return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(FastJsonConvertFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
