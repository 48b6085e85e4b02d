/*
 * Keeps per-key click counters and click timestamps in the SPUtils store, with each call reading
 * or writing that store directly under the caller's key. A key with no stored count reads as 0.
 * saveClickTime stores the current epoch milliseconds and resetTime stores -1. isPastDay reads
 * that stored time back to decide whether a given number of days has passed. No method uses its
 * context parameter.
 */
package cc.topop.oqishang.common.utils

import android.content.Context

/***
 ** 功能： 记录点击的次数和时间
 ***/
object ClickCountManager {

    val TAG = "ClickCountManager"

    /**
     * 浏览了多少次
     */
    fun hadClickCount(context: Context, key: String): Int {
        val hadClick = SPUtils.getInstance().getInt(key, 0)
        TLog.d(TAG, "已经点击了${hadClick}次")
        return hadClick
    }

    /**
     * 浏览次数加一
     */
    fun clickCountPlus1(context: Context, key: String) {
        // A key with no stored count reads as 0, so the first call stores 1.
        val hadClick = SPUtils.getInstance().getInt(key, 0)
        var clickCountPlus1 = hadClick + 1
        SPUtils.getInstance().putInt(key, clickCountPlus1)
        TLog.d(TAG, "点击次数加一 点击了${clickCountPlus1}次")
    }

    /**
     * 点击次数重置为0
     */
    fun resetClick(context: Context, key: String) {
        SPUtils.getInstance().putInt(key, 0)
        TLog.d(TAG, "点击次数重置为0")
    }

    /**
     * 保存点击时的时间
     */
    fun saveClickTime(context: Context, key: String) {
        SPUtils.getInstance().putLong(key, System.currentTimeMillis())
        TLog.d(TAG, "保存点击时的时间 ${TimeUtils.getTime(System.currentTimeMillis())}")
    }

    /**
     * 点击时间重置为-1
     */
    fun resetTime(context: Context, key: String) {
        SPUtils.getInstance().putLong(key, -1L)
        TLog.d(TAG, "点击时间重置为-1")
    }

    /**
     * 记录的时间是不是超过指定天数
     */
    fun isPastDay(context: Context, key: String, day: Int): Boolean {
        // -1 is both the read default and the value resetTime writes, so a reset key and a
        // never-saved key are both treated as not yet past.
        val lastTime = SPUtils.getInstance().getLong(key, -1L)
        //读取的时间为-1 说明从未保存过时间
        if (lastTime == -1L) {
            TLog.d(
                TAG,
                "时间未超过七天 再次显示剩余时间为${
                    TimeUtils.getDistanceDays(
                        System.currentTimeMillis(), lastTime + day*1000L*60*60*24
                    )
                }"
            )
            return false
        }

        // The 1000L factor makes the product a Long. For example, day = 7 gives 604,800,000 ms, so
        // a time saved exactly seven days ago returns true.
        return if (System.currentTimeMillis() - lastTime >= day*1000L*60*60*24) {
            TLog.d(TAG, "时间超过七天")
            true
        } else {
            TLog.d(
                TAG,
                "时间未超过七天 再次显示剩余时间为${
                    TimeUtils.getDistanceDays(
                        System.currentTimeMillis(), lastTime + day*1000L*60*60*24
                    )
                }"
            )
            false
        }
    }

}
