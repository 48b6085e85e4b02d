/*
 * Shows one 一番赏 box loaded by id and buys tickets for it. initView parses the id and wires the buy
 * buttons. registerObserver requests the app config to fill the pay options, binds title, price
 * and tickets left from boxRes, and starts the first load. A successful purchase shows
 * NewYiFanBuyResultDialog and reloads the box so the count of tickets left refreshes. A failure
 * shows a tip.
 */
package cc.topop.oqishang.ui.yifan.view.activity

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.OuQiClassifyBox
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.databinding.ActivityYifanDetailBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.pop.addPayOptions
import cc.topop.oqishang.ui.pop.checkedPayType
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog

/**
 * An 一番赏 box (extra "JUMP_YIFAN_ID", a String): its title, price and the tickets left; buys one or
 * three tickets with the pay option picked among those of the app config, then shows the result.
 */
class YiFanDetailActivity2 : NewBaseVMActivity<NewBaseViewModel, ActivityYifanDetailBinding>() {
    private var boxId = 0L
    private val boxRes = MutableLiveData<OuQiClassifyBox>()
    private val payViewModel = PayViewModel(this)

    override fun getLayoutId() = R.layout.activity_yifan_detail

    override fun titleInit() {
        initTitle(title = "一番赏")
    }

    override fun initView() {
        // A missing or non-numeric extra leaves 0, and 0 is still sent to the box request.
        boxId = intent.getStringExtra("JUMP_YIFAN_ID")?.toLongOrNull() ?: 0L
        mBinding().tvBuyOne.setOnClickListener { buy(1) }
        mBinding().tvBuyThree.setOnClickListener { buy(3) }
    }

    override fun registerObserver() {
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) { mBinding().rgPayType.addPayOptions(it) }
        boxRes.observe(this) {
            mBinding().tvBoxTitle.text = it.title
            // The price is per ticket, hence /张.
            mBinding().tvBoxPrice.text = "￥${ConvertUtil.convertPrice(it.price)}/张"
            mBinding().tvBoxLeft.text = "剩余${it.residue_quantity}张"
        }
        payViewModel.yifanBuyRes.observe(this) {
            NewYiFanBuyResultDialog(this, it!!).showOqsPop()
            loadBox()
        }
        payViewModel.buyFaileRes.observe(this) { showTipsPop(it!!) }
        loadBox()
    }

    /**
     * boxRes is handed to requestNet, and its observer above fills the box fields.
     */
    private fun loadBox() = mModel().requestNet(false, { mModel().mApiService.getYiFanBox(boxId) }, boxRes)

    private fun buy(count: Int) {
        // If no pay option is checked, the click does nothing.
        val type = mBinding().rgPayType.checkedPayType() ?: return
        // count is 1 or 3, one per button.
        payViewModel.toBuyYiFan(boxId, count, payType = type)
    }
}
