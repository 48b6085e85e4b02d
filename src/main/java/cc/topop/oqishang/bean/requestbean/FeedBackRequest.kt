package cc.topop.oqishang.bean.requestbean

/** A feedback or a report: text, uploaded image urls and the chosen type. */
data class FeedBackRequest(var images: List<String>? = null, var content: String? = null, var typeId: Int? = null)
