package cc.topop.oqishang.bean.responsebean

/** A page of circle posts. */
data class PostNewContainer(var posts: List<PostNew> = emptyList())
