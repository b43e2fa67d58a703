/*
 * Process-wide singleton holding the base URL, application context and extra interceptor from
 * init, building one Retrofit lazily on first use, and running observables with retry, thread
 * switching and result dispatch to an HttpCallback.
 */
package com.lanbetra.baselibrary.net

import android.annotation.SuppressLint
import android.content.Context
import com.lanbetra.baselibrary.net.base.BaseResponse
import com.lanbetra.baselibrary.net.function.IoTransformer
import com.lanbetra.baselibrary.net.function.RetryWithDelay
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.Interceptor
import retrofit2.Retrofit

class NetUtils private constructor() {

    var mBaseUrl = ""
        private set

    private var mRetrofit: Retrofit? = null
    private var mContext: Context? = null
    private var mInterceptor: Interceptor? = null

    private val retrofit: Retrofit?
        get() {
            // Built once from the fields at first access; later init calls don't rebuild it, so
            // init must come before the first createService.
            if (mRetrofit == null) {
                mRetrofit = createRetrofit(mContext, mBaseUrl, mInterceptor)
            }
            return mRetrofit
        }

    fun <T> createService(service: Class<T>): T {
        return retrofit!!.create(service)
    }

    @SuppressLint("CheckResult")
    fun <T> execute(observable: Observable<T>, callback: HttpCallback<T>): Observable<T> {
        // Subscribes right away and returns the observable passed in, not this composed chain.
        observable.retryWhen(RetryWithDelay()).compose(IoTransformer.io2MainObservable())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    callback.showLoadingView()
                    val netStatus = NetUtil.getNetWorkState(mContext)
                    // Being offline only reports onFailure; the subscription still goes on.
                    if (netStatus == -1) {
                        callback.onFailure()
                    }
                }

                override fun onNext(t: T) {
                    if (t is BaseResponse<*>) {
                        // A BaseResponse with code 401 goes to onError(401, its msg); any result
                        // that is not a BaseResponse counts as success.
                        if (t.getCode() == 200) { // 等于 200 ，代表数据请求成功
                            callback.onSuccess(t)
                        } else {
                            callback.onError(
                                t.getCode(),
                                t.getMsg()
                            )
                        }
                    } else {
                        callback.onSuccess(t)
                    }
                }

                // Every terminal event hides loading; an error also reports onFailure first.
                override fun onError(e: Throwable) {
                    callback.onFailure()
                    callback.hideLoadingView()
                }

                override fun onComplete() {
                    callback.hideLoadingView()
                }
            })

        return observable
    }

    /**
     * Stores the application context, not the one passed, so no activity is held.
     */
    fun init(context: Context, baseUrl: String, interceptor: Interceptor? = null): NetUtils {
        mBaseUrl = baseUrl
        mContext = context.applicationContext
        mInterceptor = interceptor
        return this
    }

    private object SingletonHolder {
        val netUtils: NetUtils = NetUtils()
    }

    companion object {
        val instance: NetUtils by lazy { SingletonHolder.netUtils }
    }
}
