/*
 * Lets Gson read and write BoxStatusType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.BoxStatusType

class BoxStatusTypeSerializer : EnumValueSerializer<BoxStatusType>(BoxStatusType.values(), BoxStatusType::value)
