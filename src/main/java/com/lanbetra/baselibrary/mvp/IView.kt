/*
 * View callbacks for errors, failures and loading; onError may be called without arguments.
 */
package com.lanbetra.baselibrary.mvp

/**
 * view基类
 */
interface IView {
    fun onError(errorCode: Int = 10000, errorMsg: String = "")
    fun onFailure()
    fun showLoadingView()
    fun hideLoadingView()
}
