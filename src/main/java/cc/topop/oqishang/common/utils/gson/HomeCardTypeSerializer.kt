/*
 * Lets Gson read and write HomeCardType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.HomeCardType

class HomeCardTypeSerializer : EnumValueSerializer<HomeCardType>(HomeCardType.values(), HomeCardType::value)
