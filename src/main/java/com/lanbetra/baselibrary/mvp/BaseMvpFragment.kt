/*
 * Fragment counterpart of BaseMvpActivity whose presenter lives from initView to onDestroyView.
 */
package com.lanbetra.baselibrary.mvp

import com.lanbetra.baselibrary.base.BaseFragment

abstract class BaseMvpFragment<V : IView, P : IPresent<in V>> : BaseFragment(), IView {

    private var mPresenter: P? = null

    override fun initView() {
        // After onDestroyView clears the field, the next initView builds a fresh presenter instead
        // of reusing the old one.
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        if (mPresenter == null) {
            throw NullPointerException("Presenter 不能为空")
        }
        mPresenter!!.attachView(this as V)
    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    abstract fun createPresenter(): P

    protected val presenter: P?
        get() = mPresenter

    /**
     * Detaching before nulling lets the presenter release the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mPresenter != null) {
            mPresenter!!.detachView()
        }
        if (mPresenter != null) {
            mPresenter = null
        }
    }
}
