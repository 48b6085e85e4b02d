/*
 * Formats epoch-millisecond times as text with Locale.CHINA in the device's time zone, counts
 * whole days between two instants, and describes the time left until a deadline given in seconds.
 */
package cc.topop.oqishang.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    const val DEFAULT_DATE_FORMAT3 = "yyyy-MM-dd HH:mm"

    fun getCurrentTimeInLong(): Long = System.currentTimeMillis()

    fun getCurrentTimeInString(): String = getTime(System.currentTimeMillis())

    fun getTodayTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    fun getTime(time: Long): String = getTime(time, "yyyy-MM-dd HH:mm:ss")

    fun getTime(time: Long, format: String): String = SimpleDateFormat(format, Locale.CHINA).format(Date(time))

    /**
     * Integer division truncates toward zero: 36 hours gives 1, and a negative span gives a
     * negative count.
     */
    fun getDistanceDays(from: Long, to: Long): Long = (to - from) / (24 * 60 * 60 * 1000L)

    /** What is left until time (seconds): "3天5小时", "5小时20分", "20分钟"; "" once it has passed. */
    fun getGapTime(time: Long): String? {
        // The deadline is in seconds, so the clock is divided by 1000: 90061 seconds left gives
        // d=1, h=1, m=1, shown as "1天1小时".
        val left = time - System.currentTimeMillis() / 1000
        if (left <= 0) return ""
        val d = left / 86400
        val h = left % 86400 / 3600
        val m = left % 3600 / 60
        return if (d > 0) "${d}天${h}小时" else if (h > 0) "${h}小时${m}分" else "${m}分钟"
    }
}
