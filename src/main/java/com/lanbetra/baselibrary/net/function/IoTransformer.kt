/*
 * Used with compose(); it subscribes upstream on the io scheduler and delivers every emission,
 * error and completion on the Android main thread.
 */
package com.lanbetra.baselibrary.net.function

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object IoTransformer {
    /**
     * The request runs on the io scheduler and its results arrive on the main thread.
     */
    fun <T> io2MainObservable() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
