/*
 * Lets Gson read and write BoxLevelType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.BoxLevelType

class BoxLevelTypeSerializer : EnumValueSerializer<BoxLevelType>(BoxLevelType.values(), BoxLevelType::value)
