package cc.topop.oqishang.bean.requestbean

/** Adds an address (`id` 0) or changes one. */
data class AddUpdateAddressRequestBean(
    var id: Int = 0,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var detail: String = "",
    var user_name: String = "",
    var user_tel: String = "",
    var is_default: Boolean = false
)
