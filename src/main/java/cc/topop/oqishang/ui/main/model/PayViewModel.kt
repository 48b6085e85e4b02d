/*
 * Starts purchases, recharges and machine top-ups through mApiService and reports their outcomes
 * through the LiveData fields that screens observe. Most purchase methods choose an order endpoint
 * by PayType. For a third-party type, the method first creates an order and hands the reply to
 * parseYiFanOrderResponse. That method starts the matching payment flow on the current foreground
 * activity, and only when the flow calls back is the order result fetched by its order number.
 * Other types call a direct endpoint whose result goes straight to LiveData. UnaliPay orders go
 * through UnionPayHelper and are confirmed only after the activity leaves and returns to RESUMED.
 */
package cc.topop.oqishang.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.oqishang.bean.requestbean.FleaMarketTradeRequest
import cc.topop.oqishang.bean.requestbean.GoBuyRequestBean
import cc.topop.oqishang.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.oqishang.bean.requestbean.PlaceOrderRequestBean
import cc.topop.oqishang.bean.requestbean.PlayEggRequestBean
import cc.topop.oqishang.bean.requestbean.SettlementRequest
import cc.topop.oqishang.bean.responsebean.InDistinctResponse
import cc.topop.oqishang.bean.responsebean.PlaceOrderResponse
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean
import cc.topop.oqishang.bean.responsebean.SettlementResponse
import cc.topop.oqishang.bean.responsebean.TipsConfigsResponse
import cc.topop.oqishang.common.utils.AppActivityManager
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import com.oqishang.third_pay.unionpay.UnionPayHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 支付相关网络请求
 */
class PayViewModel(activity: NewBaseVMActivity<*, *>) : NewBaseViewModel() {

    /**
     * Receives the settleCart reply from queryBuySettlement.
     */
    val settlementRes = MutableLiveData<SettlementResponse>()
    /**
     * Receives the tips config loaded by getAppTipsConfigs.
     */
    val tipConfigRes = MutableLiveData <TipsConfigsResponse> ()
    /**
     * Shared outcome channel for yi-fan, gacha, shop and flea purchases, whether direct or after
     * third-party payment, so an observer cannot tell from the value alone which flow produced it.
     */
    val yifanBuyRes = MutableLiveData<PlayEggResponseBean>()
    /**
     * Failure messages from yifanOrderFailCall and the h5Pay fallback; posted with postValue, so
     * if several posts land before the main thread runs, observers see only the last.
     */
    val buyFaileRes = MutableLiveData<String>()
    /**
     * Shared success channel for h5Pay, toRecharge and toSupplement results.
     */
    val rechargeSuccessRes = MutableLiveData<BaseBeanNoData>()


    /**
     * Turns an order-creation reply into a payment. On success it casts data to PlaceOrderResponse
     * and starts payment on the foreground activity from AppActivityManager. It calls successCall
     * with the order number only once that payment flow signals back. If data is null or no
     * activity is current, nothing happens and successCall is never run, so no result query
     * follows.
     */
    private fun parseYiFanOrderResponse(
        orderResponse: BaseBean<*>,
        successCall: (String) -> Unit
    ) {
        // A failed reply shows its error as a toast instead of posting to buyFaileRes, so screens
        // observing buyFaileRes see nothing for this case.
        if (orderResponse.success()) {
            (orderResponse.data as PlaceOrderResponse?)?.let { response ->
                AppActivityManager.currentActivity()?.let { acti ->
                    if (response.rechargeType == PayType.UnaliPay) {
                        // UnaliPay does not use getPayBehavior; toUnionAliPay waits for the
                        // activity to be left and resumed before calling back.
                        toUnionAliPay(acti, response, successCall)
                    } else {
                        // Every other type gets its pay behavior for the activity and is passed
                        // ordreInfo. Because each step uses ?., a null at any point silently skips
                        // successCall.
                        response
                            .rechargeType.getPayBehavior(acti)
                            ?.a(response.ordreInfo)
                            ?.f6 {
                                // The order number from the same reply is what the caller's result
                                // query is keyed on.
                                successCall(response.orderNo)
                            }
                    }

                }

            }
        } else {
            // The error text comes from the reply itself.
            ToastUtils.showShortToast(orderResponse.error)
        }
    }

    /**
     * Funnels errors into buyFaileRes. It is passed as errorCall for order creation, for direct
     * purchases, and for the yi-fan, gacha-machine and flea result queries. It is not passed for
     * the recharge or supplement result queries.
     */
    val yifanOrderFailCall: (String) -> Unit = {
        buyFaileRes.postValue(it)
    }

    /**
     * H5 支付：支付宝、银联、银联支付宝
     */
    fun h5Pay(info: InDistinctResponse) {
        // Only the three types handled below start a payment; any other type goes straight to the
        // failure message.
        val type = info.rechargeType
        // Wraps info in a BaseBean so it passes through parseYiFanOrderResponse exactly like a
        // reply from an order endpoint. The 1 is the code argument that success() is checked
        // against.
        val fakeResponse = BaseBean(1, data = info)
        // Each branch differs only in the open-API endpoint used to confirm the order after
        // payment. Every branch posts to rechargeSuccessRes through resultCall rather than a
        // liveData argument.
        when (type) {
            // Both Alipay variants confirm through the same getOpenApiAlipay endpoint.
            PayType.Alibaba,
            PayType.Alibaba_hb -> {
                // The confirmation request runs only after parseYiFanOrderResponse reports the
                // order number, so a failed or null payment step never reaches it.
                parseYiFanOrderResponse(fakeResponse) { orderNo ->
                    requestNet(
                        showPb = true,
                        request = {
                            mApiService.getOpenApiAlipay(orderNo)
                        },
                        resultCall = {
                            rechargeSuccessRes.postValue(it)
                        }
                    )
                }
            }

            // Union pay confirmation uses getOpenApiUnionPay with the order number from info.
            PayType.UnionPay -> {
                // Same parse-then-confirm sequence as the Alipay branch.
                parseYiFanOrderResponse(fakeResponse) { orderNo ->
                    requestNet(
                        showPb = true,
                        request = {
                            mApiService.getOpenApiUnionPay(orderNo)
                        },
                        resultCall = {
                            rechargeSuccessRes.postValue(it)
                        }
                    )
                }
            }

            // For UnaliPay, parseYiFanOrderResponse takes the toUnionAliPay path. The confirmation
            // below therefore fires only when the user returns to the activity.
            PayType.UnaliPay -> {
                // The confirmation is keyed on the order number delivered after resume.
                parseYiFanOrderResponse(fakeResponse) { orderNo ->
                    requestNet(
                        showPb = true,
                        request = {
                            mApiService.getOpenApiUnAlipayOrder(orderNo)
                        },
                        resultCall = {
                            rechargeSuccessRes.postValue(it)
                        }
                    )
                }
            }
            else -> {
                // An unsupported type reports a fixed failure message through buyFaileRes.
                buyFaileRes.postValue("支付失败请稍后重试")
            }
        }
    }

    /**
     * 查询购买结算信息
     */
    fun queryBuySettlement(shopId: Long, request: SettlementRequest) {
        // The settlement for shopId is loaded with a progress indicator, and the reply goes to
        // settlementRes.
        requestNet(
            showPb = true,
            request = { mApiService.settleCart(shopId, request) },
            liveData = settlementRes
        )
    }

    /**
     * 第三方支付成功后，按订单号获取购买结果
     */
    private val yifanSuccessCall: (String) -> Unit = { orderNo ->
        requestNet(
            showPb = false,
            request = { mApiService.getYifanOrderResult(orderNo) },
            liveData = yifanBuyRes,
            errorCall = yifanOrderFailCall
        )
    }

    private val gachaSuccessCall: (String) -> Unit = { orderNo ->
        requestNet(
            showPb = false,
            request = { mApiService.getGachaOrderResult(orderNo) },
            liveData = yifanBuyRes
        )
    }


    /**
     * Loads the app tips config without a progress indicator and passes a fixed cache key to
     * requestNet.
     */
    fun getAppTipsConfigs() {
        requestNet(
            showPb = false,
            request = { mApiService.getTipsConfigs() },
            liveData = tipConfigRes,
            cacheKey = "cache_app_tips_config",
        )
    }

    /**
     * Buys a yi-fan item. couponId defaults to -1L when the caller passes none, and that value is
     * sent as-is in GoBuyRequestBean.
     */
    fun toBuyYiFan(id: Long, count: Int, couponId: Long = -1L, payType: PayType) {
        // Any type not listed here, UnaliPay included, takes the direct buyYiFan path.
        when (payType) {
            // Alipay order creation; on success the reply is parsed and yifanSuccessCall fetches
            // getYifanOrderResult into yifanBuyRes.
            PayType.Alibaba -> {
                // requestNetAny hands the raw BaseBean to successCall, so parseYiFanOrderResponse
                // can check success() and cast data itself.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payYiFanAlipay(
                            id,
                            GoBuyRequestBean(count, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // WeChat uses the same create, pay, then query sequence as Alipay, through payYiFanWx.
            PayType.Wechat -> {
                // Errors from creating the order go to buyFaileRes.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payYiFanWx(
                            id,
                            GoBuyRequestBean(count, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // Union pay order creation through payYiFanUnionPay.
            PayType.UnionPay -> {
                // After payment, parseYiFanOrderResponse hands the order number to
                // yifanSuccessCall.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payYiFanUnionPay(
                            id,
                            GoBuyRequestBean(count, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // Alipay HB has its own creation endpoint but the same result query.
            PayType.Alibaba_hb -> {
                // Same sequence as the other third-party branches.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payYiFanAlipayHb(
                            id,
                            GoBuyRequestBean(count, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            else -> {
                // The direct purchase needs no payment step, so its result goes straight to
                // yifanBuyRes.
                requestNet(
                    showPb = false,
                    liveData = yifanBuyRes,
                    request = {
                        mApiService.buyYiFan(
                            id,
                            GoBuyRequestBean(count, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall
                )
            }
        }
    }

    /**
     * 扭蛋支付
     */
    fun toBuyGacha(id: Long, count: Int, couponId: Long?, payType: PayType) {
        // Gacha-machine purchase. Unlike toBuyYiFan, the result query here is
        // getMachineOrderResult, which needs the machine id, the order number and the original
        // request body.
        when (payType) {
            // The Alipay order is created with couponId narrowed to Int, and a null coupon stays
            // null; for example 12L is sent as 12.
            PayType.Alibaba -> {
                // The PlayEggRequestBean is built again inside the result lambda with the same
                // arguments, so the query repeats what the order was created with.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payMachineAlipay(
                            id,
                            PlayEggRequestBean(count, couponId?.toInt(), null)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = false,
                                request = {
                                    mApiService.getMachineOrderResult(
                                        id,
                                        orderNo,
                                        PlayEggRequestBean(count, couponId?.toInt(), null)
                                    )
                                },
                                liveData = yifanBuyRes,
                                errorCall = yifanOrderFailCall
                            )
                        }
                    }
                )
            }

            // The WeChat branch has the same shape as the Alipay branch, with only the order
            // endpoint changed.
            PayType.Wechat -> {
                // Results and errors from both steps go to yifanBuyRes and buyFaileRes.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payMachineWx(
                            id,
                            PlayEggRequestBean(count, couponId?.toInt(), null)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = false,
                                request = {
                                    mApiService.getMachineOrderResult(
                                        id,
                                        orderNo,
                                        PlayEggRequestBean(count, couponId?.toInt(), null)
                                    )
                                },
                                liveData = yifanBuyRes,
                                errorCall = yifanOrderFailCall
                            )
                        }
                    }
                )
            }

            // The union pay branch uses the same shape through payMachineUnionPay.
            PayType.UnionPay -> {
                // As in the other branches, the result query is keyed on the machine id plus the
                // order number returned after payment.
                requestNetAny(
                    showPb = false,
                    request = {
                        mApiService.payMachineUnionPay(
                            id,
                            PlayEggRequestBean(count, couponId?.toInt(), null)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = false,
                                request = {
                                    mApiService.getMachineOrderResult(
                                        id,
                                        orderNo,
                                        PlayEggRequestBean(count, couponId?.toInt(), null)
                                    )
                                },
                                liveData = yifanBuyRes,
                                errorCall = yifanOrderFailCall
                            )
                        }
                    }
                )
            }


            else -> {
                // Any other type, UnaliPay included, buys directly through purchaseMachine.
                requestNet(
                    showPb = false,
                    liveData = yifanBuyRes,
                    request = {
                        mApiService.purchaseMachine(
                            id,
                            PlayEggRequestBean(count, couponId?.toInt(), null)
                        )
                    },
                    errorCall = yifanOrderFailCall
                )
            }
        }


    }

    /**
     * 商店商品购买
     */
    fun toBuyShop(id: Long, quantity:Int, count: Int, couponId: Long?, payType: PayType) {
        // Shop purchase. Every branch shows a progress indicator. Successful third-party payments
        // reuse yifanSuccessCall, so shop results are fetched through getYifanOrderResult into
        // yifanBuyRes.
        when (payType) {
            // DirectBuyCommitOrderRequestBean takes count first and quantity second, the reverse
            // of this method's parameter order.
            PayType.Alibaba -> {
                // Order creation errors go to buyFaileRes.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payShopDirectAlipay(
                            id,
                            DirectBuyCommitOrderRequestBean(count, quantity, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // The WeChat shop order has the same flow as Alipay.
            PayType.Wechat -> {
                // The reply is parsed, and the order number goes on to yifanSuccessCall.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payShopDirectWx(
                            id,
                            DirectBuyCommitOrderRequestBean(count, quantity, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // Union pay shop order.
            PayType.UnionPay -> {
                // Same create, pay, then query sequence.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payShopDirectUnionPay(
                            id,
                            DirectBuyCommitOrderRequestBean(count, quantity, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            // Unlike toBuyYiFan and toBuyGacha, UnaliPay has its own endpoint here. Its
            // confirmation waits for the activity to resume, through toUnionAliPay.
            PayType.UnaliPay -> {
                // The order number is delivered only after the user comes back to the activity.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payShopDirectUnAlipay(
                            id,
                            DirectBuyCommitOrderRequestBean(count, quantity, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it, yifanSuccessCall)
                    }
                )
            }

            else -> {
                // The remaining types use buyShop directly, with the result posted to yifanBuyRes.
                requestNet(
                    showPb = true,
                    liveData = yifanBuyRes,
                    request = {
                        mApiService.buyShop(
                            id,
                            DirectBuyCommitOrderRequestBean(count, quantity, couponId)
                        )
                    },
                    errorCall = yifanOrderFailCall
                )
            }
        }
    }

    /**
     * 跳蚤市场支付
     */
    fun toBuyFlea(dealId: Long, type: PayType) {
        // 微信支付方式以 "wx" 提交
        val request = FleaMarketTradeRequest(dealId, if (type.value == PayType.Wechat.value) "wx" else type.value)
        // Balance settles in one call with no third-party step.
        if (type == PayType.Balance) {
            // The direct trade result goes to yifanBuyRes, and errors go to buyFaileRes.
            requestNet(
                showPb = true,
                liveData = yifanBuyRes,
                request = {
                    mApiService.tradeFleaMarket(request)
                },
                errorCall = yifanOrderFailCall
            )
        } else {
            // Every non-balance type creates an order through payFleaMarketDirect. The same
            // request object is then reused for getFleaMarketTradeResult, so the query carries the
            // same deal id and pay-type string.
            requestNetAny(
                showPb = true,
                request = {
                    mApiService.payFleaMarketDirect(request)
                },
                errorCall = yifanOrderFailCall,
                successCall = {
                    parseYiFanOrderResponse(it) { orderNo ->
                        requestNet(
                            showPb = false,
                            request = {
                                mApiService.getFleaMarketTradeResult(orderNo, request)
                            },
                            liveData = yifanBuyRes,
                            errorCall = yifanOrderFailCall
                        )
                    }
                }
            )
        }
    }

    /**
     * 充值请求
     */
    fun toRecharge(ranking: Long, payType: PayType) {

        // Recharge by ranking. Each handled type sends payType.value in PlaceOrderRequestBean, so
        // Alipay and Alipay HB share an endpoint but differ in the value sent.
        when(payType) {
            // After payment, getDepositOrderResult is queried with the order number and the same
            // ranking, and the reply goes to rechargeSuccessRes.
            PayType.Alibaba, PayType.Alibaba_hb ->{
                // Only order creation passes yifanOrderFailCall; the result query sets no
                // errorCall.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payDepositAlipay(
                            PlaceOrderRequestBean(ranking, payType.value)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getDepositOrderResult(orderNo, ranking)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }
            // The WeChat recharge has the same create, pay, then query sequence.
            PayType.Wechat -> {
                // Creation errors go to buyFaileRes.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payDepositWx(
                            PlaceOrderRequestBean(ranking, payType.value)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getDepositOrderResult(orderNo, ranking)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            // Union pay recharge.
            PayType.UnionPay -> {
                // The result is fetched with the same ranking used to create the order.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payDepositUnionPay(
                            PlaceOrderRequestBean(ranking, payType.value)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getDepositOrderResult(orderNo, ranking)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            // For an UnaliPay recharge, the deposit result is queried only after the activity has
            // been left and resumed.
            PayType.UnaliPay -> {
                // Same shape as the other recharge branches.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.payDepositUnAlipay(
                            PlaceOrderRequestBean(ranking, payType.value)
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getDepositOrderResult(orderNo, ranking)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            else -> {}
        }

    }


    /**
     * 店内机台补足交易
     */
    fun toSupplement(id:Long, payType: PayType, request: MachineBuyCompleteRequest){
        // Machine supplement. Third-party types preorder, pay, then query getSupplementOrderResult
        // with the machine id, the order number and the original request. Results go to
        // rechargeSuccessRes, not yifanBuyRes.
        when(payType){
            // Both Alipay variants use preorderMachineAlipay; the request body is the one passed
            // in and is reused unchanged for the result query.
            PayType.Alibaba ,PayType.Alibaba_hb->{
                // Preorder errors go to buyFaileRes, while the result query passes no errorCall.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.preorderMachineAlipay(
                            id = id,
                            request = request
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getSupplementOrderResult(id, orderNo, request)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }
            // WeChat preorder, with the same flow.
            PayType.Wechat ->{
                // The order number from the parsed reply keys the supplement result query.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.preorderMachineWx(
                            id = id,
                            request = request
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getSupplementOrderResult(id, orderNo, request)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            // Union pay preorder.
            PayType.UnionPay -> {
                // The same id and request are reused after payment.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.preorderMachineUnionPay(
                            id = id,
                            request = request
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getSupplementOrderResult(id, orderNo, request)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            // The UnaliPay preorder is confirmed after the activity resumes, through
            // toUnionAliPay.
            PayType.UnaliPay ->{
                // Same sequence as the other supplement branches.
                requestNetAny(
                    showPb = true,
                    request = {
                        mApiService.preorderMachineUnAlipay(
                            id = id,
                            request = request
                        )
                    },
                    errorCall = yifanOrderFailCall,
                    successCall = {
                        parseYiFanOrderResponse(it) { orderNo ->
                            requestNet(
                                showPb = true,
                                request = {
                                    mApiService.getSupplementOrderResult(id, orderNo, request)
                                },
                                liveData = rechargeSuccessRes
                            )
                        }
                    }
                )
            }

            else ->{
                // Any other type completes the cabinet directly. No errorCall is passed, so
                // failures here never reach buyFaileRes.
                requestNet(
                    showPb = true,
                    liveData = rechargeSuccessRes,
                    request = {
                        mApiService.completeCabinet(
                            id = id,
                            request = request
                        )
                    }
                )
            }
        }

    }

    /**
     * Starts union pay with ordreInfo and calls successCall with the order number once the user
     * has left the activity and come back. It does not check the payment outcome; the caller's
     * result query decides that. The wait lives in the activity's lifecycleScope, so if the
     * activity is destroyed first, successCall never runs.
     */
    private fun toUnionAliPay(
        acti: AppCompatActivity,
        order: PlaceOrderResponse,
        successCall: (String) -> Unit
    ) {
        // The watcher is launched before startPay so that it is already waiting when the payment
        // screen covers the activity.
        acti.lifecycleScope.launch {
            // 等待用户离开并返回页面后再回调订单号
            acti.lifecycle.currentStateFlow.first { it != Lifecycle.State.RESUMED }
            // Then waits for the next RESUMED state, meaning the user has returned. If they never
            // return, nothing is called back.
            acti.lifecycle.currentStateFlow.first { it == Lifecycle.State.RESUMED }
            // Runs in lifecycleScope on the activity's main-thread scope, so the callback's
            // requests start from there.
            successCall(order.orderNo)
        }
        // Payment is handed to UnionPayHelper only after the lifecycle watcher is in place.
        with(UnionPayHelper) {
            // ordreInfo from the order reply is the payload passed to startPay.
            startPay(acti, order.ordreInfo)
        }
    }

}
