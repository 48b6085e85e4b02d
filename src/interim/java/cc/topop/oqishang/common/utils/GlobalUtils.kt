// TEMPORARY placeholder until common/utils/GlobalUtils.kt comes into the build (member BaseGachaListFragment uses)
package cc.topop.oqishang.common.utils

import cc.topop.oqishang.bean.responsebean.Machine

object GlobalUtils {
    fun filterShopMachine(machines: List<Machine>): List<Machine> =
        if (ChannelUtils.isExamine()) machines.filter { it.is_shop } else machines
}
