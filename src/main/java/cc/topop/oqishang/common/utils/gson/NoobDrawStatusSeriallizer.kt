/*
 * Lets Gson read and write DrawStatus as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.responsebean.DrawStatus

class NoobDrawStatusSeriallizer : EnumValueSerializer<DrawStatus>(DrawStatus.values(), DrawStatus::value)
