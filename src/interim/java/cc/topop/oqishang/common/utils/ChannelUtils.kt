// TEMPORARY placeholder until common/utils/ChannelUtils.kt comes into the build
package cc.topop.oqishang.common.utils

object ChannelUtils {
    fun getChannel(): String = "oqs"
}
