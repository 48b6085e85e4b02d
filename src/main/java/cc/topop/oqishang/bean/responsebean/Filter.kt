package cc.topop.oqishang.bean.responsebean

/** A filter of a list with its options; `filterType` 1 marks the price range filters the app adds. */
data class Filter(
    var name: String? = null,
    var sorts: ArrayList<Sort> = arrayListOf(),
    var multiple: Boolean = false,
    var expand: Boolean = false
) {
    var filterType: Int = 0
}
