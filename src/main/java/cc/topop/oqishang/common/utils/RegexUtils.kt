/*
 * Holds string validation checks built on Kotlin regular expressions, each of which requires the
 * whole input to match.
 */
package cc.topop.oqishang.common.utils

object RegexUtils {
    private fun isMatch(value: String, regex: String): Boolean {
        return regex.toRegex().matches(value)
    }

    fun checkAddress(text: String): Boolean { //不允许输入emoji表情
        // The trailing + needs at least one character, so an empty text returns false.
        return Regex("^[^([\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff])]+$").matches(text)
    }

    fun isInteger(text: String): Boolean {
        // Accepts a run of digits, or digits followed by a dot and only zeros: "12" and "12.00"
        // pass, while "12.5", "-3" and the empty string fail.
        return isMatch(text, "^((\\d+\\.0+)|(\\d+))\$")
    }
}
