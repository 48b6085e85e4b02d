package cc.topop.oqishang.common.utils

/** A "#label#" found in a text: [start, end) and the label with both '#' marks. */
data class LabelRange(val start: Int, val end: Int, val text: String)
