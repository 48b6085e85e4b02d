/*
 * Holds one cabinet item's detail, null until a caller sets it.
 */
package cc.topop.oqishang.bean.local

import cc.topop.oqishang.bean.responsebean.CabinetDetailProduct

data class SupplementMoneyBean(var mCabinetDetail: CabinetDetailProduct? = null)
