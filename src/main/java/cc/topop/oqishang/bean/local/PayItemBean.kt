package cc.topop.oqishang.bean.local

/** A pay option of the app config: `type` is a PayType value, shown with its name and icon. */
data class PayItemBean(var type: String = "", var name: String = "", var icon: String = "")
