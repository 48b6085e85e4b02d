/*
 * The mine tab. It shows a menu built from the entries list and head views that follow
 * AccountManager.currentUser. Each time the tab becomes visible and a user is signed in, it asks
 * MineViewModel for the own info; that result is stored in AccountManager and flows back through
 * the observer into both head views. Every entry except settings and customer service goes through
 * onEntry, which sends a signed-out user to the sign-in screen instead.
 */
package cc.topop.oqishang.ui.mine.myinfo.view

import account.AccountManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.OrderStateType
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.databinding.FragmentMineBinding
import cc.topop.oqishang.ui.base.view.fragment.core.NewBaseVmFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The mine tab: own info and assets from the server, and the entries to the user's own screens. */
class FragmentMine : NewBaseVmFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Each pair is a menu title and the action that opens its screen. List order is display order,
     * and the click position indexes this same list.
     */
    private val entries: List<Pair<String, (Context) -> Unit>> = listOf(
        "我的订单" to { DIntent.showMineOrderActivity(it, OrderStateType.TYPE_WAIT_SHIP) },
        "我的优惠券" to { RouterUtils.startActivity(it, RouterUtils.ROUTER_COUPON) },
        "任务中心" to { DIntent.showPointsActivity(it) },
        "我的收藏" to { DIntent.showCollectionActivity(it) },
        "收货地址" to { DIntent.showMineAddressActivity(it) },
        "兑换码" to { DIntent.openGiftExchangeActivity(it) },
        "意见反馈" to { DIntent.showFeedBackSelectTypeActivity(it) },
        "设置" to { DIntent.showSettingActivity(it) }
    )

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView(binding: FragmentMineBinding) {
        binding.mineMenuRecy.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shows the entries list itself, so adapter positions match entries indices.
        binding.mineMenuRecy.adapter = object : BaseQuickAdapter<Pair<String, (Context) -> Unit>, BaseViewHolder>(R.layout.item_mine_menu, entries) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, (Context) -> Unit>) {
                holder.setText(R.id.tv_mine_menu, item.first)
            }
        }.apply {
            // Login is waived only for the entry titled "设置", matched by its text; renaming that
            // title changes which entry skips the login check.
            setOnItemClickListener { _, v, position -> onEntry(v.context, entries[position].first != "设置", entries[position].second) }
        }
        with(binding.mineHeadView.binding) {
            includeUserInfo.root.setOnClickListener { onEntry(it.context) { c -> DIntent.showModifyActivity(c) } }
            includeUserInfo.ivAvatar.setOnClickListener { onEntry(it.context) { c -> DIntent.openMyPhotoActivity(c) } }
            tvCoinbg.setOnClickListener { onEntry(it.context) { c -> DIntent.openWalletActivity(c) } }
            tvCookiebg.setOnClickListener { onEntry(it.context) { c -> DIntent.showPointDetailActivity(c) } }
            tvEnergybg.setOnClickListener { onEntry(it.context) { c -> DIntent.showPointDetailActivity(c, true) } }
            mineHomePage.setOnClickListener {
                // Opens nothing when currentUser holds no value.
                onEntry(it.context) { c -> AccountManager.currentUser.value?.let { u -> DIntent.showUserDetailActivity(c, u.id, u.nickname, false) } }
            }
        }
        // Customer service opens without the login check.
        binding.mineService.setOnClickListener { DIntent.showCustServiceActivity(it.context, null) }
        binding.ivShareKe.setOnClickListener { onEntry(it.context) { c -> DIntent.showGachaGuestActivity(c) } }
    }

    override fun registerObserver(mViewModel: MineViewModel) {
        AccountManager.currentUser.observe(this) {
            // Both head views get every update, including a null user.
            getBinding().mineHeadView.setUser(it)
            getBinding().mineHeadTopView.setUser(it)
        }
    }

    override fun onVisible() {
        // Signed-out users trigger no request, so the head views keep whatever AccountManager
        // holds.
        if (AccountManager.isLogin()) getViewModel().getMineInfo()
    }

    /** Own screens need a signed-in user: the others get the sign-in screen. */
    private fun onEntry(context: Context, needLogin: Boolean = true, open: (Context) -> Unit) {
        // needLogin defaults to true, so only callers that pass false skip the check.
        if (needLogin && !AccountManager.isLogin()) DIntent.showGuideLoginActivity(context) else open(context)
    }
}
