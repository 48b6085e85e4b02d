/*
 * Lets Gson read and write RarityType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.RarityType

class RaritySerializer : EnumValueSerializer<RarityType>(RarityType.values(), RarityType::value)
