// TEMPORARY placeholder until network's common/utils/TimeUtils comes into the build (members BitmapUtil, ClickCountManager and GachaponActivity2 use)
package cc.topop.oqishang.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    fun getCurrentTimeInLong(): Long = System.currentTimeMillis()

    fun getCurrentTimeInString(): String = getTime(System.currentTimeMillis())

    fun getTodayTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    fun getTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    fun getDistanceDays(from: Long, to: Long): Long = (to - from) / (24 * 60 * 60 * 1000L)
}
