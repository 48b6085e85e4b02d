/*
 * Lets Gson read and write MangHeStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.MangHeStatus

class MangHeStatusSerializer : EnumValueSerializer<MangHeStatus>(MangHeStatus.values(), MangHeStatus::value)
