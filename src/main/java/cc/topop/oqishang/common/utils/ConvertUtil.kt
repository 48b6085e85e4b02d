/*
 * Turns amounts held in hundredths of a yuan into display strings. The Float, BigDecimal and Int
 * overloads all pass their value to convertPrice(Long), which drops trailing zeros of the
 * fraction. converGuestPrice takes a separate path: it divides by 100.0 and uses Double formatting
 * instead. main prints a fixed set of positive and negative sample amounts through convertPrice.
 */
package cc.topop.oqishang.common.utils

import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.roundToLong

object ConvertUtil {
    @JvmStatic
    fun convertYuan(p: Float): String {
        // Converts yuan to hundredths, rounded to the nearest one since a float such as 0.53f
        // times 100 lands just below 53, so 1.5f gives 150 and then "1.5".
        return convertPrice((p * 100).roundToLong())
    }

    @JvmStatic
    fun convertPrice(p: BigDecimal): String {
        // longValueExact throws ArithmeticException when the value has a nonzero fractional part
        // or does not fit in a Long.
        return convertPrice(p.longValueExact())
    }

    @JvmStatic
    fun convertPrice(p: Int): String {
        return convertPrice(p.toLong())
    }

    fun converGuestPrice(price: Long): String {
        if (price == 0L) {
            return "0"
        }
        // Double formatting keeps a trailing .0, so 100 gives "1.0" and 150 gives "1.5". Only zero
        // is special-cased, to "0".
        return (price / 100.0).toString()
    }

    @JvmStatic
    fun convertPrice(price: Long): String {
        val sign = if (price >= 0) {
            ""
        } else {
            "-"
        }
        val abs = abs(price)
        print("money-> $price")
        // Whole yuan: 100 gives "1" and -1000 gives "-10".
        if (abs % 100 == 0L) {
            return sign + abs / 100
        }
        // One significant decimal: 10030 has 30 hundredths left over, giving "100.3".
        if (abs % 10 == 0L) {
            return (if (price < 0) "-" else "") + abs / 100 + "." + (abs % 100 / 10)
        }
        var prefix = ""
        if (price < 0) {
            prefix = "-"
        }
        // Two decimals, padding a leading zero when the tenths digit is 0: 1 gives "0.01" and
        // 1000123 gives "10001.23".
        return prefix + abs / 100 + "." + (if (abs % 100 / 10 == 0L) "0" else "") + abs % 100
    }

    @JvmStatic

    fun main(args: Array<String>) {
        println(convertPrice(1))
        println(convertPrice(10))
        println(convertPrice(100))
        println(convertPrice(1000))
        println(convertPrice(10030))
        println(convertPrice(100010))
        println(convertPrice(1000123))
        println(convertPrice(11023121))
        println(convertPrice(121321312))
        println(convertPrice(1213213120))
        println(convertPrice(12132131200L))
        println(convertPrice(-1))
        println(convertPrice(-10))
        println(convertPrice(-100))
        println(convertPrice(-1000))
        println(convertPrice(-10030))
        println(convertPrice(-100010))
        println(convertPrice(-1000123))
        println(convertPrice(-11023121))
        println(convertPrice(-121321312))
        println(convertPrice(-1213213120))
        println(convertPrice(-12132131200L))
    }
}
