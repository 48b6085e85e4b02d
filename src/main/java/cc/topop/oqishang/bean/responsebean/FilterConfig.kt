/*
 * Holds a list's filters in a mutable list, null until set.
 */
package cc.topop.oqishang.bean.responsebean

data class FilterConfig(var filter: MutableList<Filter>? = null)
