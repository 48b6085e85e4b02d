/*
 * Gathers stateless helpers behind one object: device-identifier encoding, clipboard and browser
 * launching, view snapshots, color alpha mixing, list filter setup and app-version prompts. The
 * largest path is the consignment purchase gate: checkBuyFleaMarket picks a branch from the buy
 * configuration, and every branch that allows buying goes through priceCheck. priceCheck either
 * calls the buy callback at once or hands it to a popup built by showFleaTipsPop. Two timing
 * helpers return coroutine Jobs: countDownCoroutine runs in a scope the caller passes in, while
 * tickFlow ticks only while its lifecycle owner is at least started. The object holds no fields,
 * so nothing is kept between calls.
 */
package cc.topop.oqishang.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.bean.responsebean.AppVersionRes
import cc.topop.oqishang.bean.responsebean.Filter
import cc.topop.oqishang.bean.responsebean.FilterConfig
import cc.topop.oqishang.bean.responsebean.FleaMarketPreCheckRes
import cc.topop.oqishang.bean.responsebean.FleamarketConfigRes
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.bean.responsebean.Sort
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.pop.TipsPop

import account.AccountManager

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

object GlobalUtils {

    /**
     * Returns the Base64 form of the device identifier, paired with a flag that is true only when
     * the IMEI lookup gave "unknown" and the fallback device id was used instead.
     */
    fun getBase64IMEI(): Pair<String, Boolean> {
        var unknown = false
        val application = OQiApplication.get()!!
        var imei = DeviceUtils.getDeviceImei(application)
        if (imei == "unknown") {
            // A null fallback id is replaced before encoding, so base64 always receives a non-null
            // string.
            imei = DeviceIdUtils.getDeviceId(application) ?: ""
            unknown = true
        }
        return Pair(DeviceUtils.base64(imei), unknown)
    }

    fun copyContentToClipboard(content: String, context: Context) {
        // Gets a handle to the clipboard service.
        val clipboard = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard
        val clip: ClipData = ClipData.newPlainText("Label", content)
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
        // The toast is shown after the clip is set, so it confirms the copy to the user.
        ToastUtils.show(context, "已复制到剪切板")
    }

    /**
     * 用浏览器打开链接，没有可用的浏览器时交给路由处理。
     *
     * @param context
     * @param url
     */
    fun openBrowser(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // A null url is parsed as an empty string rather than passed on as null.
        intent.data = Uri.parse(url ?: "")
        // If no activity can handle ACTION_VIEW for this Uri, the raw url goes to RouterUtils
        // instead of starting the chooser.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            RouterUtils.startActivity(
                context,
                url ?: ""
            )
        }
    }

    fun checkBuyFleaMarket(
        activity:NewBaseVMActivity<*,*>,
        checkRes:FleaMarketPreCheckRes,
        buyConfig:FleamarketConfigRes?,
        price:Long,
        cost:Long,
        buyListener:(price:Long)->Unit
    ){
        // Without a buy config, only the price prompts in priceCheck apply. A blacklisted user who
        // is also whitelisted falls into the whitelist branch, because the blacklist branch
        // requires is_whitelist to be false.
        if (buyConfig == null){
            priceCheck(activity, checkRes, price, cost, buyListener)
        }else if(buyConfig.is_blacklist && !buyConfig.is_whitelist){
            activity.showTipsPop("系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n                便给您造成不必要的损失。")
        }else if(buyConfig.is_whitelist){
            val userInfo = AccountManager.userLiveData().value
            // A missing user or level counts as level 0 when the code looks for a matching range.
            val curLevel = userInfo?.level ?: 0
            // Level bounds are inclusive, and the first matching range wins if ranges overlap.
            val priceLimit = buyConfig.price_limit.firstOrNull {
                curLevel>=it.start_level && curLevel<=it.end_level
            }
          if(priceLimit!=null){
              // The total check includes this purchase. For example, total_cost 100 plus price 50
              // against total_limit 120 is over the limit, even when price 50 is within per_limit.
              val overTotalLimit = buyConfig.total_cost + price > priceLimit.total_limit
              val overPerLimit = price > priceLimit.per_limit
              when{
                  // The total limit is tested before the per-item limit, so only one tip is shown
                  // when both are exceeded.
                  overTotalLimit->{
                      activity.showTipsPop("您当前等级购买寄售商品累计金额不可超过￥${ConvertUtil.convertPrice(priceLimit.total_limit)}，您目前已累计￥${ConvertUtil.convertPrice(buyConfig.total_cost)}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。")
                  }
                  overPerLimit->{
                      activity.showTipsPop("您当前等级购买寄售商品最高单价不可超过￥${ConvertUtil.convertPrice(priceLimit.per_limit)}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。")
                  }
                  else ->{
                      priceCheck(activity, checkRes, price, cost, buyListener)
                  }
              }
          }
            // A whitelisted user whose level falls outside every range is not limited and goes
            // straight to the price prompts.
            if (priceLimit==null){
                priceCheck(activity, checkRes, price, cost, buyListener)
            }
        }else{
            priceCheck(activity, checkRes, price, cost, buyListener)
        }
    }

    private fun priceCheck(
        activity: NewBaseVMActivity<*, *>,
        checkRes: FleaMarketPreCheckRes,
        shopPrice: Long,
        cost: Long,
        buyListener: (price: Long) -> Unit
    ) {
        // When is_need is set, the points prompt replaces both price prompts below, and the
        // purchase waits on the popup callback.
        if(checkRes.is_need){
            showFleaTipsPop(activity,
                GachaSpannableStringBuilder("由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${checkRes.points}个小饼干作为手续费。确认是否继续购买？")
                    .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), checkRes.points.toString(), false)
                    .build()
            ){
                buyListener.invoke(shopPrice)
            }
        }else{
            when{
                // This fixed threshold is checked before the cost ratio. A price of 600000 with a
                // cost of 100 gets only this prompt, not the ratio prompt.
                shopPrice>500000L->{
                    showFleaTipsPop(activity,
                        GachaSpannableStringBuilder("该商品寄售价格较高，请您再次确\n     认是否要以￥${ConvertUtil.convertPrice(shopPrice)}购买？").build()
                    ){
                        buyListener.invoke(shopPrice)
                    }
                }
                // Asks for confirmation when the price is more than twice the cost. For example,
                // cost 1000 and price 2001 asks, but price 2000 does not.
                shopPrice > 2 * cost -> {
                    showFleaTipsPop(activity,
                        GachaSpannableStringBuilder("该寄售价格可能大幅高于商品价值，有可能\n      会给您造成损失，确定要购买吗？").build()
                    ){
                        buyListener.invoke(shopPrice)
                    }
                }
                else -> {
                    // Only this path buys without any popup.
                    buyListener.invoke(shopPrice)
                }
            }
        }
    }

    private fun showFleaTipsPop(
        activity: NewBaseVMActivity<*, *>,
        tips:SpannableStringBuilder,
        listener:()->Unit
    ){
        // Shows a tips popup with no title and fixed continue and reconsider button texts; the
        // listener is the popup's callback for continuing.
        TipsPop(
            activity,
            null,
            "",
            tips,
            null,
            false,
            false,
            "继续购买",
            "再想想",
            listener
        ).showOqsPop()
    }

    fun countDownCoroutine(
        duration: Long,
        interval: Long = 1000,
        scope: CoroutineScope,
        onTick: (remain: Long) -> Unit,
        onStart: ((duration:Long)->Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ): Job {
        if (duration <= 0 || interval <= 0) throw IllegalArgumentException("duration or interval can not less than zero")

        return flow {
            // Emits duration + 1 values. For example, duration 3 gives 3, 2, 1, 0, with one
            // interval of delay after each value, including the last.
            for (i in duration downTo 0) {
                emit(i)
                delay(interval)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart { onStart?.invoke(duration) }
            .onEach { onTick(it) }
            .onCompletion {
                // onEnd runs only on normal completion. Cancelling the returned Job skips it.
                if (it == null) {
                    onEnd?.invoke()
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Alpha is clamped to 0..255 and moved to the top byte. For example, 0.5 gives 127, so the
        // result is 0x7F000000 plus the base RGB. Adding works like OR here because the two parts
        // share no bits.
        val a = min(255, max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    fun viewConversionBitmap(v: View): Bitmap {
        val w = v.width
        val h = v.height
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // zero makes createBitmap throw.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE)
        /** 如果不设置背景，则默认为透明  */
        v.draw(c)
        return bmp
    }

    fun addOuqiPirceFilter(filterConfig: FilterConfig, posi: Int, isEnergy: Boolean = false) {
        // The energy filter's name also contains this substring, so an existing energy filter also
        // stops a new one being added.
        val priceFilter = filterConfig.filter?.firstOrNull {
            it.name?.contains("价格区间") == true
        }
        if (priceFilter == null) {
            filterConfig.filter?.let {
                val filter = if (isEnergy){
                    getEnergyPriceFilter()
                }else
                    getPriceFilter()

                // An in-range position inserts there; otherwise the filter is appended. For
                // example, a list of 3 with posi 5 puts it at the end. A null filter list is left
                // untouched.
                if (it.size > posi)
                    it.add(posi, filter)
                else it.add(filter)
            }
        }
    }

    fun filterShopMachine(machines: List<Machine>): List<Machine> {
        // When ChannelUtils.isExamine is true, only machines with is_shop remain; otherwise the
        // same list is returned.
        return if (ChannelUtils.isExamine()) {
            machines.filter { it.is_shop }
        } else {
            machines
        }
    }

    /**
     * Each Sort maps to "from" and/or "to" bound strings. The open-ended first and last ranges
     * leave out one key.
     */
    private fun getPriceFilter() = Filter(
        "价格区间", arrayListOf(
            Sort("30元以下", HashMap(hashMapOf("to" to "2900")), false),
            Sort("30-99元", HashMap(hashMapOf("from" to "3000", "to" to "9900")), false),
            Sort("100-599元", HashMap(hashMapOf("from" to "10000", "to" to "59900")), false),
            Sort("599元以上", HashMap(hashMapOf("from" to "60000")), false),
        ), false, false
    ).apply { filterType = 1 }

    private fun getEnergyPriceFilter() = Filter(
        "能量值价格区间", arrayListOf(
            Sort("1000以下", HashMap(hashMapOf("to" to "99900")), false),
            Sort("1000-3000", HashMap(hashMapOf("from" to "100000", "to" to "300000")), false),
            Sort("3001-5000", HashMap(hashMapOf("from" to "300100", "to" to "500000")), false),
            Sort("5001-10000", HashMap(hashMapOf("from" to "500100", "to" to "1000000")), false),
        ), false, false
    ).apply { filterType = 1 }

    fun showEnergyTipPop(context: Context) {
        context.showTipsPop("购买欧气赏会获得能量值，能量值可用来兑换优惠券、实物等奖励。")
    }

    fun tickFlow(
        interval: Long = 1000,
        lifecycleOwner: LifecycleOwner,
        onTick: () -> Unit
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the owner drops below STARTED and starts a
            // fresh one on return, so ticks stop while the owner is in the background. The first
            // tick comes one interval after each restart.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow {
                    while (true) {
                        delay(interval)
                        emit(null)
                    }
                }.collect { onTick() }
            }
        }
    }

    fun appVersionCheck(
        ver: AppVersionRes,
        context: AppCompatActivity,
        isToast: Boolean = false
    ) {
        // A forced update gets an empty cancel text, and closing its popup finishes the activity.
        // Outside taps cannot dismiss it either way.
        if (ver.upgrade || ver.force) {
            val afBtn = if (ver.force) "" else "下次再说"
            TipsPop(context, "发现新版本", ver.tip,
                cancelText = afBtn, confirmText = "立即更新", confirmLis = {
                    val url = "https://frontend.example/download.html"
                    openBrowser(context, url)
                }).showOqsPop(outSideDismiss = false, dismissCallback = {
                if (ver.force) {
                    context.finish()
                }
            })
        } else {
            // With no update available, feedback is given only when isToast is true, so silent
            // checks show nothing.
            if (isToast) {
                ToastUtils.show(context, "您已是最新版本")
            }
        }
    }
}
