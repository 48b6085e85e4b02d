/*
 * Lets Gson read and write FeedBackStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.FeedBackStatus

class FeedbackStatusSerializer : EnumValueSerializer<FeedBackStatus>(FeedBackStatus.values(), FeedBackStatus::value)
