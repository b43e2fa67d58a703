/*
 * Activity base that creates its presenter on the first initView, attaches itself to it, and
 * detaches and drops it in onDestroy; loading hooks default to no-ops.
 */
package com.lanbetra.baselibrary.mvp

import com.lanbetra.baselibrary.base.BaseActivity

abstract class BaseMvpActivity<V : IView, P : IPresent<in V>> : BaseActivity(), IView {

    private var mPresenter: P? = null

    override fun initView() {
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        if (mPresenter == null) {
            throw NullPointerException("Presenter 不能为空")
        }
        // Relies on the subclass implementing V; a subclass overriding initView must call super or
        // no presenter exists.
        mPresenter!!.attachView(this as V)
    }

    val presenter: P?
        get() = mPresenter

    protected abstract fun createPresenter(): P

    /**
     * The presenter is detached before the reference is dropped, so presenter is null after
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        if (mPresenter != null) {
            mPresenter = null
        }
    }


    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }
}
