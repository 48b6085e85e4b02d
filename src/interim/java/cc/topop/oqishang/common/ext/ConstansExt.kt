// TEMPORARY placeholder until common/ext/ConstansExt.kt (and the missing removeBeginWord/removeEndWord) come into the build
package cc.topop.oqishang.common.ext

fun getUserPolicy(): String = ""

fun getRechargeCardTip2(): String = ""

fun getXiaoFeiRule(): String = ""

fun getPostageRule(): String = ""

fun removeBeginWord(text: String, word: String): String = text.removePrefix(word)

fun removeEndWord(text: String, word: String): String = text.removeSuffix(word)
