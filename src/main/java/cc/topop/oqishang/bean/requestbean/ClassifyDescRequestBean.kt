package cc.topop.oqishang.bean.requestbean

/** Asks the extra data (favorites) of items; `source_type` runs parallel to `ids`. */
class ClassifyDescRequestBean {
    var ids: List<Long> = emptyList()
    var source_type: List<Int> = emptyList()
}
