/*
 * Decides whether the app runs in review ("examine") mode by combining the build channel, the
 * channel's hideFlag metadata, two mutable switches and the user's level.
 */
package cc.topop.oqishang.common.utils

import android.text.TextUtils

import channel.ChannelHelper

import cc.topop.oqishang.OQiApplication

import account.AccountManager

object ChannelUtils {
    var isHideModel = false

    //平台审核问题 默认false即可
    var islimtModel = false

    /**
     * 是否审核
     */
    fun isExamine(needLevel: Boolean = false): Boolean {
        // The order matters: the oppo channel ignores both switches and is in review unless the
        // level exceeds 1. islimtModel forces review next. The hide case applies only when
        // isHideModel is on and the metadata is "hide".
        return when {
            isOppoChannel() -> !isHightLevel(1)
            islimtModel -> true
            isHideModel && isHidenChannel() -> {
                if (needLevel) !isHightLevel() else true
            }
            else -> false
        }
    }

    private fun isHidenChannel(): Boolean {
        return "hide" ==  ChannelHelper.getMetaData( OQiApplication.contextProvider!!.getContext()!!, "hideFlag")
    }

    fun isHightLevel(level:Int=1):Boolean{
        return AccountManager.instance.getLevel() > level
    }
    /**
     * A null or empty channel falls back to "oqs".
     */
    fun getChannel(): String {
        val channel =  ChannelHelper.getChannel( OQiApplication.contextProvider!!.getContext()!!)
        if (  null == channel || TextUtils.isEmpty(channel)) {
            return  "oqs"
        }
        return  channel
    }
    fun isHuaweiChannel():Boolean{
        return getChannel() == ("huawei")
    }

    fun isOppoChannel():Boolean{
        return getChannel() == ("oppo")
    }

}
