/*
 * Lets Gson read and write NoobTaskStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.NoobTaskStatus

class NoobTaskStatusSerializer : EnumValueSerializer<NoobTaskStatus>(NoobTaskStatus.values(), NoobTaskStatus::value)
