package cc.topop.oqishang.common.utils

object PhoneUtils {
    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    fun judgePhoneNumber(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
