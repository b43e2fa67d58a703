/*
 * Base activity that runs window setup and the init hooks in a fixed order, drops rapid repeat
 * clicks on one view, and slides screens right-to-left on start and mirrored on finish, linked by
 * the ACTIVITY_JUMP_FOR_RIGHT extra.
 */
package com.lanbetra.baselibrary.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.lanbetra.baselibrary.R
import com.lanbetra.baselibrary.constant.ACTIVITY_JUMP_FOR_RIGHT
import com.lanbetra.baselibrary.constant.INVALID_POINTER
import com.lanbetra.baselibrary.constant.MIN_CLICK_DELAY_TIME

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    private var lastClickTime: Long = 0
    private var lastButtonId = INVALID_POINTER

    /**
     * True only when more than MIN_CLICK_DELAY_TIME ms have passed since the last accepted click,
     * which then becomes the new mark; e.g. with the mark at 1000, a click at 1400 gives false and
     * one at 1600 gives true.
     */
    private fun fastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            return false
        }

        lastClickTime = System.currentTimeMillis()

        return true
    }

    protected abstract fun onClickView(v: View?)

    override fun finish() {
        super.finish()
        val intent = intent
        if (intent != null) {
            val isJumpForRight =
                intent.getBooleanExtra(ACTIVITY_JUMP_FOR_RIGHT, false)
            if (isJumpForRight) {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Inside the window only a repeat on the same id is dropped, and another view passes; a
        // null view never matches.
        if (!fastClick()) {
            // 点击间隔过短时，只忽略连续点击同一个按钮
            if (lastButtonId == id) return
        }
        if (id != null) {
            lastButtonId = id
        }

        onClickView(v)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The portrait lock applies on every level except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Runs after setContentView; MVP subclasses create the presenter here, so it exists by
        // initData.
        initView()
        initData()
        initListener()
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    fun startActivityForRight(isFinish: Boolean, intent: Intent) {
        intent.putExtra(ACTIVITY_JUMP_FOR_RIGHT, true)
        startActivity(intent)
        if (isFinish) {
            finish()
        }
        // Set after finish(), whose own check may already have chosen the left-sliding pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * 启动新的Activity从右到左
     */
    fun startActivityForRight(intent: Intent) {
        intent.putExtra(ACTIVITY_JUMP_FOR_RIGHT, true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
