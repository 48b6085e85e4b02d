/*
 * Lets Gson read and write PointsStoreTabType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType

class ExchangeItemTypeSerializer : EnumValueSerializer<PointsStoreTabType>(PointsStoreTabType.values(), PointsStoreTabType::value)
