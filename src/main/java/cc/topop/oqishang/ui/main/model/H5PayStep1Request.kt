/*
 * Requests an order's pay status by id from the view model's API service; errors propagate.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.base.BaseBean
import cc.topop.oqishang.bean.base.BaseBeanNoData

suspend fun H5PayStep1Request(viewModel: PayViewModel, id: String): BaseBean<BaseBeanNoData> {
    return viewModel.mApiService.getOrderPayStatus(id)
}
