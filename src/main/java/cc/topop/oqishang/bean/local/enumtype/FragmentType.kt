package cc.topop.oqishang.bean.local.enumtype

/** Pages of the bottom menu, by the menu item's id. */
enum class FragmentType(val id: String) {
    HOME("home"),
    CIRCLE("circle"),
    CABINET("cabinet"),
    MINE("mine");

    companion object {
        fun buildType(id: String?): FragmentType = values().firstOrNull { it.id == id } ?: HOME
    }
}
