/*
 * Posts the given status result, null included, unchanged into the view model's
 * rechargeSuccessRes.
 */
package cc.topop.oqishang.ui.main.model

import cc.topop.oqishang.bean.base.BaseBeanNoData

class H5PayStep2Callback(
    private val viewModel: PayViewModel
) : (BaseBeanNoData?) -> Unit {
    override fun invoke(result: BaseBeanNoData?) {
        viewModel.rechargeSuccessRes.postValue(result)
    }
}
