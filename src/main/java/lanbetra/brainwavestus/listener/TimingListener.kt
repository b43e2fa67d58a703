package lanbetra.brainwavestus.listener

/**
 * @Desc 计时监听事件
 */
interface TimingListener {
    /**
     * 开始计时
     */
    fun onStart()

    /**
     * 计时结束
     */
    fun onFinish()

    /**
     * 单次计时结束
     */
    fun onTick(millisUntilFinished: Long)

    /**
     * 计时取消时触发
     */
    fun cancelTiming()
}
