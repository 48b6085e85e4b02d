/*
 * Lets Gson read and write TaskType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.TaskType

class TaskTypeSerializer : EnumValueSerializer<TaskType>(TaskType.values(), TaskType::value)
