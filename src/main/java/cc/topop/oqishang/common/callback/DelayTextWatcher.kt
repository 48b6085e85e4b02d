/*
 * Debounces TextWatcher callbacks. Each of the three standard callbacks stores its arguments in a
 * shared TextEntity, and afterTextChanged restarts a task on a java.util.Timer that checks every
 * 100 ms whether delayMilliSeconds have passed since the last change. Once that gap is reached,
 * the task posts to the main looper, which replays the stored arguments through the three abstract
 * delayed callbacks in before, on, after order. Each new change flags earlier tasks as disabled,
 * so a superseded task cancels itself on its next tick instead of dispatching. Subclasses
 * implement only the delayed methods and receive the values of the last edit.
 */
package cc.topop.oqishang.common.callback

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

/**
 * 延时文本框监听
 */
abstract class DelayTextWatcher(private var delayMilliSeconds: Long) : TextWatcher {
    /**
     * Wall-clock time of the latest afterTextChanged, in milliseconds; isTimeout reads it from the
     * timer thread.
     */
    private var lastChangeMilliTime = 0L

    private val entity = TextEntity()

    private val countTimer = Timer()
    /**
     * Tasks are kept here so that a later change can flip their enable flag off.
     */
    private val timerTasks : ArrayList<CountTimerTask> = ArrayList()

    private fun startCountTimer() {
        stopPrevCountTimerTask()
        startNewCountTimerTask()
    }

    private fun startNewCountTimerTask(){
        val countTimerTask = CountTimerTask()
        timerTasks.add(countTimerTask)
        // The task runs at once and then every 100 ms, so dispatch can lag the delay by up to one
        // period; with a delay of 500 and a last change at t=0, the first tick at or after 500
        // fires.
        countTimer.schedule(countTimerTask, 0, 100)
    }

    private fun stopPrevCountTimerTask(){
        timerTasks.forEach {
            it.enable=false
        }
        // purge only drops tasks that are already cancelled from the timer queue; disabled tasks
        // cancel themselves when they next run.
        countTimer.purge()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        entity.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        entity.onTextChanged(s, start, before, count)

    }

    override fun afterTextChanged(s: Editable) {
        entity.afterTextChanged(s)

        lastChangeMilliTime = System.currentTimeMillis()
        // Only afterTextChanged resets the clock and restarts polling; before and on only record
        // their arguments.
        startCountTimer()
    }


    abstract fun onTextChangedDelayed(s: CharSequence?, start: Int, before: Int, count: Int)

    abstract fun afterTextChangedDelayed(s: Editable?)

    abstract fun beforeTextChangedDelayed(s: CharSequence?, start: Int, count: Int, after: Int)

    inner class CountTimerTask : TimerTask(){
        internal var enable = true

        override fun run() {
            if (enable){
                if (isTimeout()){
                    executeEntity()
                    // Stops further ticks after this task has dispatched once.
                    cancel()
                }
            } else {
                cancel()
            }

        }

        private fun executeEntity(){
            synchronized(entity){
                runOnUiThread()
            }
        }

        private fun isTimeout():Boolean{
            val current = System.currentTimeMillis()
            return current - lastChangeMilliTime >= delayMilliSeconds
        }

        private fun runOnUiThread(){
            // Posting to the main looper makes the subclass callbacks run on the UI thread rather
            // than the timer thread.
            Handler(Looper.getMainLooper()).post {
                cancel()

                //当超过一段时间没有在改变时，开始分发事件
                beforeTextChangedDelayed(entity.bs, entity.bstart, entity.bcount, entity.after)
                onTextChangedDelayed(entity.os, entity.ostart, entity.before, entity.ocount)
                afterTextChangedDelayed(entity.es)
            }
        }

    }

    /**
     * Each field is overwritten on every change, so only the last edit's arguments are replayed,
     * not an accumulation of edits.
     */
    inner class TextEntity {
        var es: Editable? = null
        var bs: CharSequence? = null
        var os: CharSequence? = null

        var bstart = 0
        var bcount = 0
        var after = 0

        var ostart = 0
        var ocount = 0
        var before = 0


        /**
         * 开始编辑后保存初始值
         */
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            bs = s
            bstart = start
            bcount = count
            this.after = after
        }

        /**
         * 文字改变时保存数据
         */
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            os = s
            ocount = count
            ostart = start
            this.before = before
        }

        /**
         * 编辑完成时保存最后的数据
         */
        fun afterTextChanged(s: Editable) {
            es = s
        }
    }


}
