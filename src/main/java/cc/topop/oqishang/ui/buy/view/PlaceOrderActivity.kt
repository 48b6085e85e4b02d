/*
 * Places an order for the checked products and hides the price and total labels. onOkClick
 * serializes those products into an EggCabinetResponseBean as JSON under JUMP_KEY_COMMITORDER and
 * opens the commit order screen. When a COMMIT_CABINET_ORDER event arrives, the products checked
 * at that moment are removed from this list.
 */
package cc.topop.oqishang.ui.buy.view

import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.SPUtils
import cc.topop.oqishang.databinding.ActivityBaseBuyBinding
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

class PlaceOrderActivity : BaseBuyActivity<EggCabinetViewModel, ActivityBaseBuyBinding>() {

    override fun initView() {
        super.initView()
        mBinding().iBottom.tvPriceLabel.gone()
        mBinding().iBottom.tvTotalPrice.gone()
        mBinding().iBottom.tvAllCompute.gone()
        LiveEventBus.get<String>("COMMIT_CABINET_ORDER")
            .observe(this) {
                val ids = arrayListOf<Long>()
                getCheckedProducts().forEach {
                    ids.add(it.id)
                }
                onProductsRemoved(ids)
            }
    }

    override fun onOkClick() {
        val dt = EggCabinetResponseBean()
        dt.products = getCheckedProducts()
        // The products are handed over as JSON in shared preferences, not in the intent, and each
        // call overwrites the previous value.
        SPUtils.getInstance().putString("JUMP_KEY_COMMITORDER", Constants.GLOBAL_GSON.toJson(dt))
        DIntent.showCommitOrderActivity(this)
    }
}
