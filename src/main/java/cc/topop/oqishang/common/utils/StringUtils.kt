/*
 * Small helpers that join strings with a StringBuilder, leaving out any key whose value is empty.
 */
package cc.topop.oqishang.common.utils

import android.text.TextUtils

object StringUtils {
    fun genStrByStringBuilder(vararg strings: String): String {
        val sb = StringBuilder()
        for (str in strings) {
            sb.append(str)
        }
        return sb.toString()
    }

    /**
     * Returns key followed by value, or "" when value is empty; for example ("a", "") gives "".
     */
    fun getNotEmptyValue(key: String, value: String): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(value)) {
            sb.append(key).append(value)
        }
        return sb.toString()
    }

    /**
     * Entries come in HashMap iteration order, which is not insertion order, so the order of pairs
     * in the result is not fixed.
     */
    fun getStrByStrBuilderMap(map_param: HashMap<String, String>): String {
        val sb = StringBuilder()
        for ((key, value) in map_param) {
            if (!TextUtils.isEmpty(value)) {
                sb.append(key).append(value)
            }
        }
        return sb.toString()
    }
}
