/*
 * Lets Gson read and write VipCardStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.VipCardStatus

class VipCardStatusSerializer : EnumValueSerializer<VipCardStatus>(VipCardStatus.values(), VipCardStatus::value)
