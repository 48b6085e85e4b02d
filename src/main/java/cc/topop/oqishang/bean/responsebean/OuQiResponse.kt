package cc.topop.oqishang.bean.responsebean

/** A page of 一番赏 boxes. */
data class OuQiResponse(var boxes: List<Box> = emptyList())
