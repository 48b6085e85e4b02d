/*
 * Lets Gson read and write CellStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.CellStatus

class CellStatusSerializer : EnumValueSerializer<CellStatus>(CellStatus.values(), CellStatus::value)
