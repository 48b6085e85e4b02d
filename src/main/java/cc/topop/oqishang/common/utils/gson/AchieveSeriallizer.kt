/*
 * Lets Gson read and write AchieveType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.AchieveType

class AchieveSeriallizer : EnumValueSerializer<AchieveType>(AchieveType.values(), AchieveType::value)
