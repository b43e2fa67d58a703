/*
 * Lets the user pick a playback sleep timer in a bottom sheet and persists the choice in SpUtil
 * under TIMING_TIME and TIMING_EXIT_APP. A preset tile stores its minutes and starts PlayUtils
 * timing at once, and the custom tile opens CustomTimingDialog and does the same with the entered
 * minutes. tv_timing_status stores -2 as the unset marker and cancels the timer. The top-level
 * timerTime list feeds both the adapter and isCustomTime, so its -1 stands for the custom tile,
 * not a duration.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.utils.SpUtil
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.TimerAdapter
import lanbetra.brainwavestus.adapter.TimerItemClickListener
import lanbetra.brainwavestus.utils.video.PlayUtils

class TimingDialog(context: Context) : Dialog(context, R.style.BottomShowDialog), View.OnClickListener {
    /**
     * Built lazily on first access in initView, from the shared timerTime list.
     */
    private val adapter: TimerAdapter by lazy { TimerAdapter(timerTime) }

    init {
        initView()
        setListener()
    }

    private fun getTimeIsExitApp(): Boolean {
        return SpUtil.getInstance().getBoolean("TIMING_EXIT_APP", false)
    }

    private fun getUserSetTime(): Int {
        // Returns -2 when nothing has been stored, the same marker tv_timing_status writes to mean
        // no timer.
        return SpUtil.getInstance()
            .getInt("TIMING_TIME", -2)
    }

    private fun initView() {
        setContentView(R.layout.dialog_timing)
        findViewById<TextView>(R.id.tv_timing_status).text = context.getString(R.string.close_timer)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        val isExitApp = getTimeIsExitApp()
        // The box is restored before setListener adds its change listener, so loading the saved
        // state does not write it back.
        findViewById<CheckBox>(R.id.tv_is_exit_app).isChecked = isExitApp
    }

    private fun putTimeIsExitApp(isExitApp: Boolean) {
        SpUtil.getInstance().putBoolean("TIMING_EXIT_APP", isExitApp)
    }

    private fun putUserSetTime(time: Int) {
        SpUtil.getInstance().putInt("TIMING_TIME", time)
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_timing_status).setOnClickListener(this)
        findViewById<CheckBox>(R.id.tv_is_exit_app).setOnCheckedChangeListener { buttonView, isChecked ->
            putTimeIsExitApp(isChecked)
        }
        adapter.setOnTimerItemClickListener(object : TimerItemClickListener {
            override fun onItemClick(time: Int, isCustom: Boolean) {
                if (isCustom) {
                    CustomTimingDialog(
                        context,
                        object : OnCustomTimeSetListener {
                            override fun onTimeSet(time: Int) {
                                putUserSetTime(time)
                                // The stored value is read back and converted from minutes to
                                // milliseconds; 45 minutes gives 45 * 60 * 1000 = 2,700,000 ms.
                                PlayUtils.get().startTiming(getUserSetTime() * 60 * 1000L)
                                dismiss()
                            }
                        }).show()
                } else {
                    putUserSetTime(time)
                    // Presets use the same conversion, so the 10 tile starts a 600,000 ms timer.
                    PlayUtils.get().startTiming(getUserSetTime() * 60 * 1000L)
                    dismiss()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_timing_status -> {
                // Writing -2 makes later reads of TIMING_TIME report no timer, and isCustomTime
                // treats it as not custom.
                putUserSetTime(-2)
                PlayUtils.get().cancelTiming()
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.attributes = lp
    }
}

/**
 * Preset timer minutes; -1 is the custom entry.
 */
val timerTime = mutableListOf(10, 20, 30, 45, 60, -1)

/**
 * A stored time is custom when it is set (not -2) and is not one of the presets.
 */
fun isCustomTime(time: Int) = time != -2 && time !in timerTime
