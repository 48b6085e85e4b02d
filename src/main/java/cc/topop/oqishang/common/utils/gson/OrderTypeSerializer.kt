/*
 * Lets Gson read and write OrderType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.OrderType

class OrderTypeSerializer : EnumValueSerializer<OrderType>(OrderType.values(), OrderType::value)
