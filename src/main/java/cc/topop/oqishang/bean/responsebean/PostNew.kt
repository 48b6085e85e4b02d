package cc.topop.oqishang.bean.responsebean

/** A circle post with its author; `created_at` in seconds. */
data class PostNew(
    var id: String = "",
    var content: String? = null,
    var images: List<String>? = null,
    var user: User? = null,
    var likes: Int = 0,
    var created_at: Long = 0
)
