package cc.topop.oqishang.bean.responsebean

/** An option of a filter: its query `params` are sent when it is `selected`. */
data class Sort(var name: String = "", var params: HashMap<String, String> = hashMapOf(), var selected: Boolean = false)
