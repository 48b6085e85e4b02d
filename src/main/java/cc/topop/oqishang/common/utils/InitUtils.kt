/*
 * Sets up the app's SDKs in two stages. initBaseLib runs the setup that needs no agreement:
 * logging, the WebView data directory, a crash-reporting handler, MMKV, a stored device UUID, the
 * WX API, the database and AccountManager. It ends with preInit, which only pre-initialises
 * UMConfigure and ReYunSdk. init runs the agreement-gated SDKs once, guarded by isInit, and calls
 * SdkInitializer.init on every call. userLogin and userLogout push the current AccountManager user
 * id to MobclickAgent and JPush, and appExit reports process exit.
 */
package cc.topop.oqishang.common.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.common.ext.gachaRuncatching
import cc.topop.oqishang.common.ext.uploadError
import cc.topop.oqishang.data.db.AppDatabase

import cn.jpush.android.api.JPushInterface

import com.sobot.chat.SobotApi
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.qapmsdk.QAPM
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import account.AccountManager
import core.SdkInitializer

import java.util.UUID

import kotlin.random.Random

import reyun.ReYunSdk

import httpdns.DnsConfig
import httpdns.HttpDnsResolver

object InitUtils {

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * Set only by initBaseLib, so it stays null until that has run and readers must handle null.
     */
    var wxAPI: IWXAPI? = null

    private fun registerToWX(applicationContext: Context): IWXAPI {
        // The !! turns a null result from WXAPIFactory into an exception here rather than a null
        // wxAPI; registerApp then registers WX_APP_ID on the same instance that is returned.
        val wxAPI = WXAPIFactory.createWXAPI(applicationContext, WX_APP_ID, false)!!
        wxAPI.registerApp(WX_APP_ID)
        return wxAPI
    }

    /**
     * 应用程序初始化
     */
    fun initBaseLib(applicationContext: Application) {
        TLog.initLog(applicationContext)
        // webview 兼容
        initPieWebView()

        //全局异常处理，上报错误
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is captured first and called after uploadError, so the
        // report is made before that handler runs; if there was none, only the report happens.
        Thread.setDefaultUncaughtExceptionHandler { t, it ->
            uploadError(it); crashHandler?.uncaughtException(t, it)
        }

        //初始化MMkv
        MMKV.initialize(applicationContext)
        inituuid()
        wxAPI = registerToWX(applicationContext)
        AppDatabase.init(applicationContext)
        AccountManager.init()
        // Only UMConfigure.preInit and ReYunSdk.preInit run at this stage; their full init waits
        // for init().
        preInit(applicationContext)
    }


    /**
     * umeng预初始化、reyun预初始化
     * @param appContext Application
     */
    fun preInit(appContext: Application) {
        UMConfigure.preInit(appContext, UMengAppKey, ChannelUtils.getChannel())
        ReYunSdk.preInit(appContext)
    }

    private fun inituuid() {
        // A new random UUID is written only when the stored value is missing, empty or
        // whitespace-only, so once saved the same id is reused on later launches.
        if (SPUtils.getInstance().getString("UUID-Device", "").isBlank()) {
            SPUtils.getInstance().putString("UUID-Device", UUID.randomUUID().toString())
        }
    }

    private fun initPieWebView() {
        // WebView.setDataDirectorySuffix exists from API 28 (P) and must be called before any
        // WebView is created in the process, which is why initBaseLib calls this right after
        // logging setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = "cc.topop.oqishang"
            // Only a process whose name differs from the package name gets the suffix, so the main
            // process keeps the default WebView data directory while other processes use a
            // separate one.
            if (packageName != processName) {//判断不等于默认进程名称
                gachaRuncatching {
                    WebView.setDataDirectorySuffix(packageName)
                }
            }
        }
    }

    /**
     * 应用程序退出
     */
    fun appExit() {
        MobclickAgent.onKillProcess(OQiApplication.contextProvider.context)
        ReYunSdk.exit()
    }


    private var isInit = false

    private val UMengAppKey = "YOUR_UMENG_APP_KEY"

    /**
     * 只有当同意协议才代表有权限可以初始化
     */
    @Synchronized
    fun init(appContext: Application) {
        // A second call skips the SDK setup and only logs; SdkInitializer.init below still runs on
        // every call, first or not.
        if (!isInit) {
            initZhiChi(appContext)//智齿客服
            initJPush(appContext) //推送
            initUMeng(appContext)
            initReYun(appContext)
            initDns(appContext)
            initJianKong(appContext)
            isInit = true
            TLog.d("PrivacyContract", "同意了协议 ：init " + " isInit =" + isInit.toString())
        } else {
            TLog.d("PrivacyContract", "同意了协议 ：has init =" + isInit.toString())
        }
        SdkInitializer.init(appContext)
    }

    /**
     * 初始化 DNS 解析
     */
    private fun initDns(appContext: Application) {
        // The builder values are passed through as they are, and the config is fully built before
        // the HttpDnsResolver singleton is initialised with it.
        val dnsConfig = DnsConfig.Builder()
            .appId("YOUR_DNS_APP_ID")
            .dnsId("YOUR_DNS_ID")
            .dnsKey("YOUR_DNS_KEY")
            .token("YOUR_DNS_TOKEN")
            .p(2)
            .D(1000)
            .m()
            .build()
        HttpDnsResolver.getInstance().init(appContext, dnsConfig)
    }

    /**
     * 初始化性能监控
     */
    private fun initJianKong(appContext: Application) {
        // All properties are set before beginScene starts monitoring. The user id is read from
        // AccountManager once, as it stands when init runs, so a later login does not change the
        // value sent here.
        QAPM.setProperty(108, DeviceIdUtils.getOaid())
        QAPM.setProperty(304, DeviceUtils.getDeviceModel())
        QAPM.setProperty(109, appContext)
        QAPM.setProperty(101, "YOUR_QAPM_APP_KEY")
        QAPM.setProperty(103, "1.0.4")
        QAPM.setProperty(104, "YOUR_QAPM_APP_ID")
        QAPM.setProperty(102, AccountManager.getUserId().toString())
        QAPM.setProperty(105, QAPM.LevelWarn)
        QAPM.setProperty(106, "https://app.rumt-zh.com")
        // The four mode flags are combined with bitwise or into one mask for the single scene.
        QAPM.beginScene(
            "SCENE_ALL",
            QAPM.ModeStable or QAPM.ModeWebView or QAPM.ModeJsError or QAPM.ModeHTTPInWeb
        )
    }


    private fun initJPush(context: Application) {
        JPushInterface.init(context)
        JPushInterface.setDebugMode(false)
    }


    private fun initZhiChi(context: Application) {
        ZhiChiUtils.init(context)
    }

    private fun initReYun(context: Application) {
        // Deep links delivered by ReYunSdk are routed through RouterUtils.startActivity using the
        // application context, not an activity.
        ReYunSdk.init(context, ChannelUtils.getChannel(), object : ReYunSdk.DeepLinkListener {
            override fun onReceiveDeepLink(link: String) {
                RouterUtils.startActivity(context, link)
            }
        })
    }

    /**
     * 初始化友盟
     */
    private fun initUMeng(context: Application) {
        val cc = ChannelUtils.getChannel()
        // Uses the same UMengAppKey and channel as preInit, completing the setup preInit began.
        // The policy grant below is reported as true with no check of its own; it relies on init
        // being reached only after the agreement.
        UMConfigure.init(context, UMengAppKey, cc, UMConfigure.DEVICE_TYPE_PHONE, null)
        //日志开关
        UMConfigure.setLogEnabled(false)
        // 同意隐私政策
        com.umeng.commonsdk.UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.setProcessEvent(false)                                     //多进程打点开关

        // Page views are collected automatically rather than by manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * 用户统计登录
     * 统计用户登录账号，
     * 使用极光推送做个别名推送
     */
    fun userLogin() {
        // The same user id, formatted as a string, is both the MobclickAgent sign-in id and the
        // JPush alias.
        val userid = AccountManager.getUserId()
        // 统计登录账号
        MobclickAgent.onProfileSignIn("$userid")
        JPushInterface.setAlias(
            OQiApplication.contextProvider.context,
            Random(Int.MAX_VALUE).nextInt(),
            "$userid"
        )
    }

    /**
     * 统计登出
     */
    fun userLogout() {
        // Reverses userLogin: signs off the MobclickAgent profile, removes the JPush alias, then
        // clears the chat user data through SobotApi.
        MobclickAgent.onProfileSignOff()
        // 极光删除别名
        JPushInterface.deleteAlias(
            OQiApplication.contextProvider.context,
            Random(Int.MAX_VALUE).nextInt()
        )
        SobotApi.exitSobotChat(OQiApplication.contextProvider.context)//智齿清除用户信息
    }

}
