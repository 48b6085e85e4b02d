/*
 * Lets Gson read and write VipCardType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.VipCardType

class VipCardTypeSerializer : EnumValueSerializer<VipCardType>(VipCardType.values(), VipCardType::value)
