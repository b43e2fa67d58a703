/*
 * Presenter contract: attachView when the view is ready, detachView when it goes.
 */
package com.lanbetra.baselibrary.mvp

/**
 * present基类
 */

interface IPresent<V> where V : IView {
    fun attachView(mView: V)

    fun detachView()
}
