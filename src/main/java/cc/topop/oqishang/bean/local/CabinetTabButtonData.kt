package cc.topop.oqishang.bean.local

/** A bottom action button of the cabinet item dialog. */
data class CabinetTabButtonData(val text: String, val resId: Int, var enable: Boolean, val id: Int) {
    companion object {
        const val ID_SELL = 1
        const val ID_CONSIGNMENT = 2
        const val ID_CANCEL_CONSIGNMENT = 3
        const val ID_MODIFY_CONSIGNMENT_PRICE = 4
        const val ID_SEE_MACHINE = 5
    }
}
