/*
 * Fetches the wrapped PlayEggResponseBean for an id through the view model's API service; errors
 * propagate.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean

suspend fun GachaPlayRequest(viewModel: PayViewModel, id: String): BaseBean<PlayEggResponseBean> {
    return viewModel.mApiService.getYiFanBoughtEcho(id)
}
