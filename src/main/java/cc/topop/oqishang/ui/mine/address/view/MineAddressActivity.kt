/*
 * Shows the user's addresses from SettingViewModel.mineAddressRes in a list that can refresh but
 * not load more. The list reloads page 0 whenever the add or edit screens post ADD_ADDRESS_SUCCESS
 * or MODIFY_ADDRESS_SUCCESS on LiveEventBus. isChoose comes from the intent and is read only when
 * a row is tapped, so one adapter and one listener serve both the choosing and the editing modes.
 */
package cc.topop.oqishang.ui.mine.address.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.AddressesBean
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.databinding.LayoutRefreshListBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import cc.topop.oqishang.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 收货地址: the user's addresses. Opened from a commit order ("MINE_ADDRESS_IS_FROM_COMMIT_ORDER") a tap
 * chooses the address (CHOOSE_ADDRESS_SUCCESS) and closes; otherwise a tap edits it.
 */
class MineAddressActivity : NewBaseVMActivity<SettingViewModel, LayoutRefreshListBinding>() {
    private val adapter = AddressAdapter()
    /**
     * Stays false when the intent lacks the extra, which means a tap edits the address.
     */
    private var isChoose = false

    override fun getLayoutId(): Int = R.layout.layout_refresh_list

    override fun titleInit() {
        isChoose = intent.getBooleanExtra("MINE_ADDRESS_IS_FROM_COMMIT_ORDER", false)
        initTitle(title = "收货地址", right_text = "新增地址") { DIntent.showAddNewAddress(this) }
    }

    override fun initView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        // The empty view appears while the adapter holds no addresses, including before the first
        // response arrives.
        adapter.emptyView = DefaultEmptyView(this)
        adapter.setOnItemClickListener { _, _, i ->
            if (isChoose) {
                // Posts the tapped AddressesBean object itself; the screen that posted the
                // commit-order request picks it up from the bus.
                LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").post(adapter.data[i])
                finish()
            } else {
                DIntent.showAlterAddress(this, adapter.data[i])
            }
        }
        // The child click comes from tv_edit, registered in convert, and it always edits, even in
        // choose mode.
        adapter.setOnItemChildClickListener { _, _, i -> DIntent.showAlterAddress(this, adapter.data[i]) }
        // Load-more is off because only page 0 is ever requested.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener { mModel().getMineAddress(0) }
        mModel().getMineAddress(0)
    }

    override fun registerObserver() {
        mModel().mineAddressRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            // setNewData replaces the whole list, so each refresh shows exactly the addresses of
            // the latest response.
            adapter.setNewData(it.addresses.toMutableList())
        }
        LiveEventBus.get<String>("ADD_ADDRESS_SUCCESS").observe(this) { mModel().getMineAddress(0) }
        LiveEventBus.get<AddressesBean>("MODIFY_ADDRESS_SUCCESS").observe(this) { mModel().getMineAddress(0) }
    }

    private class AddressAdapter : BaseQuickAdapter<AddressesBean, BaseViewHolder>(R.layout.item_mine_address) {
        override fun convert(helper: BaseViewHolder, item: AddressesBean) {
            // Name and phone are joined with two spaces. The address parts are joined with no
            // separator, for example province A, city B, district C and detail D give "ABCD".
            helper.setText(R.id.tv_name, "${item.user_name}  ${item.user_tel}")
                .setText(R.id.tv_address, "${item.province}${item.city}${item.district}${item.detail}")
                .setGone(R.id.tv_default, item.isIs_default)
                .addOnClickListener(R.id.tv_edit)
        }
    }
}
