/*
 * Holds a list of Box entries in a data class; the list is empty by default.
 */
package cc.topop.oqishang.bean.responsebean

data class YiFanResponse(var boxes: List<Box> = emptyList())
