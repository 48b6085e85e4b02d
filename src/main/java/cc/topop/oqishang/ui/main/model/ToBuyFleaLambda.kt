/*
 * Callback that ignores its string and sends the stored FleaMarketTradeRequest to tradeFleaMarket
 * via requestNet, sharing yifanBuyRes and yifanOrderFailCall with the machine purchase callbacks.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.requestbean.FleaMarketTradeRequest

class ToBuyFleaLambda (private val model: PayViewModel, private val request: FleaMarketTradeRequest): Function1<String, Unit> {
    override fun invoke(it: String) {
        model.requestNet(
            true,
            request = { model.mApiService.tradeFleaMarket(request) },
            liveData = model.yifanBuyRes,
            errorCall = model.yifanOrderFailCall
        )
    }
}
