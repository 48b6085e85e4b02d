// TEMPORARY placeholder until common/utils/ConvertUtil.kt comes into the build
package cc.topop.oqishang.common.utils

object ConvertUtil {
    fun convertPrice(p: Int): String = convertPrice(p.toLong())

    fun convertPrice(price: Long): String = java.math.BigDecimal.valueOf(price, 2).stripTrailingZeros().toPlainString()
}
