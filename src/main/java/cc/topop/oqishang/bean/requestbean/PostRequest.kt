package cc.topop.oqishang.bean.requestbean

/** A circle post to publish. */
data class PostRequest(var images: List<String>? = null, var content: String = "", var postGroupType: Int = 0)
