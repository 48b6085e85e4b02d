package cc.topop.oqishang.bean.local.enumtype

/** Circle groups a post is published to; `value` is the server's group id. */
enum class PostGroupType(val value: Int) {
    POST_DEFAULT(0)
}
