package cc.topop.oqishang.bean.responsebean

/** The bottom menu the server configures. */
data class AppBottomMenuRes(var menus: ArrayList<AppBottomMenuItem> = arrayListOf()) {
    /** A menu item; `id` names its page (see FragmentType). */
    data class AppBottomMenuItem(
        var id: String = "",
        var selected_text: String = "",
        var unselected_text: String = "",
        var selected_text_color: String = "",
        var unselected_text_color: String = "",
        var selected_icon: String = "",
        var unselected_icon: String = "",
        var isNeedLogin: Boolean = false,
        var isSelected: Boolean = false
    )
}
