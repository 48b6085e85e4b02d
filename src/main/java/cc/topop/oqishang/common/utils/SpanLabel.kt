package cc.topop.oqishang.common.utils

/** One span to set: the span object and the [startIndex, endIndex) range it covers. */
data class SpanLabel(val what: Any, val startIndex: Int, val endIndex: Int)
