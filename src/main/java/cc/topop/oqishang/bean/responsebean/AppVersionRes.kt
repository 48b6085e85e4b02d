package cc.topop.oqishang.bean.responsebean

/** Whether a newer app version is out (`force`: it must be installed) and what it brings. */
data class AppVersionRes(var upgrade: Boolean = false, var force: Boolean = false, var tip: String = "")
