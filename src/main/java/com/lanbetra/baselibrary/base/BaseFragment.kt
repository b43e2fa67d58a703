/*
 * Inflates the subclass's layout, then calls a fixed chain of empty open hooks from onViewCreated.
 * A subclass overrides whichever hooks it needs and the rest do nothing. Several hooks sit at the
 * same stage under different names, and every one of them runs in the listed order.
 */
package com.lanbetra.baselibrary.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Subclasses supply the layout and override only the hooks they need. Once the view exists the
 * hooks run in this order: view set-up (initView creates the presenter), arguments, data,
 * listeners, lazy load. A click routed through onClick reaches every click hook.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * attachToRoot stays false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentViewCreated(view)
        initViews(view)
        onViewReady(view)
        initView()
        initView2()
        loadArguments()
        initData()
        initListener()
        initListeners()
        bindListeners()
        // Both load hooks run here at once, with no check on whether the fragment is visible.
        lazyLoad()
        onLazyLoad()
    }

    /**
     * Null while the fragment is not attached to a host.
     */
    fun getAttachedContext(): Context? = context

    /**
     * Nothing here registers the fragment as a listener, so a view reaches this only after a
     * subclass passes the fragment to setOnClickListener.
     */
    override fun onClick(v: View?) {
        onViewClick(v)
        onViewClicked(v)
        mClick(v)
    }

    protected open fun onContentViewCreated(view: View?) {}
    protected open fun initViews(view: View?) {}
    protected open fun onViewReady(view: View?) {}
    protected open fun initView() {}
    protected open fun initView2() {}
    protected open fun loadArguments() {}
    protected open fun initData() {}
    protected open fun initListener() {}
    protected open fun initListeners() {}
    protected open fun bindListeners() {}
    protected open fun lazyLoad() {}
    protected open fun onLazyLoad() {}
    protected open fun onViewClick(v: View?) {}
    protected open fun onViewClicked(v: View?) {}
    protected open fun mClick(v: View?) {}
}
