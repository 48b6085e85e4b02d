/*
 * Lets Gson read and write EdgeType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.EdgeType

class EdgeTypeSerializer : EnumValueSerializer<EdgeType>(EdgeType.values(), EdgeType::value)
