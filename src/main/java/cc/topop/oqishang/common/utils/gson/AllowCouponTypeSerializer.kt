/*
 * Lets Gson read and write AllowCouponType as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.AllowCouponType

class AllowCouponTypeSerializer : EnumValueSerializer<AllowCouponType>(AllowCouponType.values(), AllowCouponType::value)
