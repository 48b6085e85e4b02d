/*
 * Lets Gson read and write WalletActionType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.WalletActionType

class WalletActionTypeSerializer : EnumValueSerializer<WalletActionType>(WalletActionType.values(), WalletActionType::value)
