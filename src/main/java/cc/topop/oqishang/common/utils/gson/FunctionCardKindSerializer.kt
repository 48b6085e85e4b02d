/*
 * Lets Gson read and write FunctionCardKind as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.FunctionCardKind

class FunctionCardKindSerializer : EnumValueSerializer<FunctionCardKind>(FunctionCardKind.values(), FunctionCardKind::value)
