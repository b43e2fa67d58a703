/*
 * Request callbacks; onError has default arguments and the loading hooks default to no-ops.
 */
package com.lanbetra.baselibrary.net

abstract class HttpCallback <T>{
    abstract fun onSuccess(t: T)
    abstract fun onFailure()
    abstract fun onError(code: Int = 10000, message: String = "")
    open fun showLoadingView() {}
    open fun hideLoadingView() {}
}
