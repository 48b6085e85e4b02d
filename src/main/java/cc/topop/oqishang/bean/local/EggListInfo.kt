/*
 * Pairs a title with its content; being a data class, equality compares both.
 */
package cc.topop.oqishang.bean.local

data class EggListInfo(val title: String, val content: String)
