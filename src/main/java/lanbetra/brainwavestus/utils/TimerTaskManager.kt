/*
 * Drives two timers on the main looper. One is a repeating one-second progress tick that runs
 * whichever task was set last. The other is a single CountDownTimer whose ticks and finish go to a
 * listener. The progress task can be swapped at any time, since each tick reads updateTask afresh.
 */
package lanbetra.brainwavestus.utils

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

/**
 * Runs a progress task every second on the main thread, and one count-down at a time.
 */
class TimerTaskManager {
    private val handler = Handler(Looper.getMainLooper())
    private var updateTask: Runnable? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Reposts itself after running the task, so ticks continue until stopToUpdateProgress removes
     * the pending post. With no task set, it just keeps rescheduling.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateTask?.run()
            handler.postDelayed(this, 1000)
        }
    }

    fun setUpdateProgressTask(task: Runnable) {
        updateTask = task
    }

    fun startToUpdateProgress() {
        // Removing any pending post first means a second start cannot run two chains, which would
        // double the tick rate.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    fun stopToUpdateProgress() = handler.removeCallbacks(progressRunnable)

    /**
     * Must be called on a thread with a Looper.
     */
    fun startCountDownTask(millisInFuture: Long, listener: OnCountDownFinishListener) {
        // The field holds only the most recently started timer, so cancelCountDownTask stops that
        // one.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

            override fun onFinish() = listener.onFinish()
        }.start()
    }

    fun cancelCountDownTask() {
        countDownTimer?.cancel()
    }

    interface OnCountDownFinishListener {
        fun onFinish()
        fun onTick(millisUntilFinished: Long)
    }
}
