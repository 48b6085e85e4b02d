package cc.topop.oqishang.bean.responsebean

/** What sharing to a WeChat mini program sends. */
data class ShareData(
    var title: String = "",
    var description: String = "",
    var cover: String = "",
    var path: String = "",
    var webpageUrl: String = ""
)
