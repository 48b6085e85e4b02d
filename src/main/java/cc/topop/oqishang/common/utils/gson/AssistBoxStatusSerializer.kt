/*
 * Lets Gson read and write AssistBoxStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.AssistBoxStatus

class AssistBoxStatusSerializer : EnumValueSerializer<AssistBoxStatus>(AssistBoxStatus.values(), AssistBoxStatus::value)
