/*
 * Builds WeChat Open SDK requests and sends them through InitUtils.wxAPI, or through an API
 * created for InitUtils.WX_APP_ID when that is null. One request opens a mini program page and the
 * other shares a mini program card to a chat.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import cc.topop.oqishang.bean.responsebean.ShareData
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat mini program: open a page of it, or share one of its pages to a chat. */
object WeChatUtils {
    const val miniId = "gh_oqishang_mini"

    private fun api(context: Context) =
        InitUtils.wxAPI ?: WXAPIFactory.createWXAPI(context, InitUtils.WX_APP_ID, false)

    /**
     * The miniId parameter shadows the object's constant, so the page opens in the mini program
     * the caller names.
     */
    fun jumpMinProgrom(context: Context, path: String, miniId: String) {
        api(context).sendReq(WXLaunchMiniProgram.Req().apply {
            userName = miniId
            this.path = path
            // Always opens the release build of the mini program.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        })
    }

    fun shareWechatMiniProject(context: Context, data: ShareData) {
        val mini = WXMiniProgramObject().apply {
            webpageUrl = data.webpageUrl
            // Here miniId is the object's constant, so every share points at that one mini
            // program.
            userName = miniId
            path = data.path
        }
        api(context).sendReq(SendMessageToWX.Req().apply {
            // The timestamp gives each share a distinct transaction tag.
            transaction = "miniProgram${System.currentTimeMillis()}"
            message = WXMediaMessage(mini).apply { title = data.title; description = data.description }
            // WXSceneSession sends the card to a chat rather than to Moments.
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }
}
