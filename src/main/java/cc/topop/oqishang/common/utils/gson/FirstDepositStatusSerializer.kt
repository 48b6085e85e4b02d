/*
 * Lets Gson read and write FirstDepositStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.FirstDepositStatus

class FirstDepositStatusSerializer : EnumValueSerializer<FirstDepositStatus>(FirstDepositStatus.values(), FirstDepositStatus::value)
