/*
 * Holds the attached view, which is null before attachView and after detachView, so callers must
 * check view first.
 */
package com.lanbetra.baselibrary.mvp

/**
 * Presenter基类
 */
open class BasePresenter<V : IView> : IPresent<V> {

    private var mView: V? = null

    val view: V?
        get() = mView

    override fun attachView(mView: V) {
        this.mView = mView
    }

    override fun detachView() {
        if (mView != null) {
            mView = null
        }
    }
}
