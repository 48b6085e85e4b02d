/*
 * Lets Gson read and write ExchangeRuleType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.ExchangeRuleType

class ExchangeRuleTypeSerializer : EnumValueSerializer<ExchangeRuleType>(ExchangeRuleType.values(), ExchangeRuleType::value)
