/*
 * Loads the machine's detail into a private LiveData, fills title, price and stock from it and
 * caps the quantity picker at the stock. The pay options come from globalViewModel's app config,
 * whose answer fills rgPayType. Buying goes through PayViewModel.toBuyShop. A success shows the
 * result dialog and reloads the detail so the stock stays current; a failure shows its message.
 */
package cc.topop.oqishang.ui.machinebuy.view

import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.showTipsPop
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.databinding.ActivityMachineBuyBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.pop.addPayOptions
import cc.topop.oqishang.ui.pop.checkedPayType
import cc.topop.oqishang.ui.widget.AddSubView
import cc.topop.oqishang.ui.yifan.view.NewYiFanBuyResultDialog

/**
 * Direct buy of a shop machine (extra "JUMP_MACHINE_ID", an Int): its title, price and stock; buys
 * the chosen quantity of its product with the pay option picked among those of the app config, then
 * shows the result.
 */
class MachineBuyActivity2 : NewBaseVMActivity<NewBaseViewModel, ActivityMachineBuyBinding>() {
    /**
     * Read from the Int extra and widened to Long; a missing extra leaves 0, and the detail call
     * then asks for id 0.
     */
    private var machineId = 0L
    /**
     * Starts at 1 and is changed only by the picker's listener, so a buy before any change sends
     * 1.
     */
    private var count = 1
    private val detailRes = MutableLiveData<EggDetailResponseBean>()
    /**
     * Built directly with this activity rather than through ViewModelProvider.
     */
    private val payViewModel = PayViewModel(this)

    override fun getLayoutId() = R.layout.activity_machine_buy

    override fun titleInit() {
        initTitle(title = "直购")
    }

    override fun initView() {
        machineId = intent.getIntExtra("JUMP_MACHINE_ID", 0).toLong()
        mBinding().addSubView.mCountListener = object : AddSubView.OnBuyCountChangeListener {
            override fun change(count: Int) {
                this@MachineBuyActivity2.count = count
            }
        }
        mBinding().tvBuy.setOnClickListener { buy() }
    }

    override fun registerObserver() {
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) { mBinding().rgPayType.addPayOptions(it) }
        detailRes.observe(this) {
            val machine = it.machine ?: return@observe
            mBinding().tvMachineTitle.text = machine.title
            // residue_quantity_v2 may be null; both the label and the picker then take 0.
            mBinding().tvMachinePrice.text = "￥${ConvertUtil.convertPrice(machine.price)}  库存${machine.residue_quantity_v2 ?: 0}"
            mBinding().addSubView.setDataNum(0, 0, machine.residue_quantity_v2 ?: 0)
        }
        payViewModel.yifanBuyRes.observe(this) {
            NewYiFanBuyResultDialog(this, it!!).showOqsPop()
            loadDetail()
        }
        payViewModel.buyFaileRes.observe(this) { showTipsPop(it!!) }
        loadDetail()
    }

    private fun loadDetail() = mModel().requestNet(false, { mModel().mApiService.getEggShopDetail(machineId) }, detailRes)

    private fun buy() {
        // Returns quietly until the detail holds a product and a pay option is checked.
        val product = detailRes.value?.products?.firstOrNull() ?: return
        val type = mBinding().rgPayType.checkedPayType() ?: return
        // toBuyShop sends its second argument as the body's product_id and its third as the quantity.
        payViewModel.toBuyShop(machineId, product.id, count, null, type)
    }
}
