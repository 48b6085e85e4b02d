package cc.topop.oqishang.ui.mine.myinfo.view

import account.AccountManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.OrderStateType
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.RouterUtils
import cc.topop.oqishang.databinding.FragmentMineBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The mine tab: own info and assets from the server, and the entries to the user's own screens. */
class FragmentMine : Fragment() {
    private lateinit var binding: FragmentMineBinding
    private val viewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mineMenuRecy.layoutManager = LinearLayoutManager(requireContext())
        binding.mineMenuRecy.adapter = object : BaseQuickAdapter<Pair<String, (Context) -> Unit>, BaseViewHolder>(R.layout.item_mine_menu, entries) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, (Context) -> Unit>) {
                holder.setText(R.id.tv_mine_menu, item.first)
            }
        }.apply {
            setOnItemClickListener { _, v, position -> onEntry(v.context, entries[position].first != "设置", entries[position].second) }
        }
        with(binding.mineHeadView.binding) {
            includeUserInfo.root.setOnClickListener { onEntry(it.context) { c -> DIntent.showModifyActivity(c) } }
            includeUserInfo.ivAvatar.setOnClickListener { onEntry(it.context) { c -> DIntent.openMyPhotoActivity(c) } }
            tvCoinbg.setOnClickListener { onEntry(it.context) { c -> DIntent.openWalletActivity(c) } }
            tvCookiebg.setOnClickListener { onEntry(it.context) { c -> DIntent.showPointDetailActivity(c) } }
            tvEnergybg.setOnClickListener { onEntry(it.context) { c -> DIntent.showPointDetailActivity(c, true) } }
            mineHomePage.setOnClickListener {
                onEntry(it.context) { c -> AccountManager.currentUser.value?.let { u -> DIntent.showUserDetailActivity(c, u.id, u.nickname, false) } }
            }
        }
        binding.mineService.setOnClickListener { DIntent.showCustServiceActivity(it.context, null) }
        binding.ivShareKe.setOnClickListener { onEntry(it.context) { c -> DIntent.showGachaGuestActivity(c) } }
        AccountManager.currentUser.observe(viewLifecycleOwner) {
            binding.mineHeadView.setUser(it)
            binding.mineHeadTopView.setUser(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AccountManager.isLogin()) viewModel.getMineInfo()
    }

    /** Own screens need a signed-in user: the others get the sign-in screen. */
    private fun onEntry(context: Context, needLogin: Boolean = true, open: (Context) -> Unit) {
        if (needLogin && !AccountManager.isLogin()) DIntent.showGuideLoginActivity(context) else open(context)
    }
}
