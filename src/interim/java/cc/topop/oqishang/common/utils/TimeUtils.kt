// TEMPORARY placeholder until network's common/utils/TimeUtils comes into the build (members BitmapUtil, ClickCountManager, the mine adapters and GachaponActivity2 use)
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

    fun getDistanceDays(from: Long, to: Long): Long = (to - from) / (24 * 60 * 60 * 1000L)
}
