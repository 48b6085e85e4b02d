/*
 * Shows a full-screen detail popup for one cabinet item held in cabinetDetail. onCreate binds the
 * layout, fills the image, title, price, time and consignment fields, and sets up the main commit
 * button by status. It then builds the bottom action grid and starts observing the view model. The
 * action list is built once into bottomButtons and given to a four-column adapter; showIsProtect
 * later rewrites the enable flags of the sell and consign entries in that list and refreshes the
 * adapter. Protect toggling goes out through cabinetViewModel and comes back through productRes,
 * which flips the local flag, updates the lock view and stores the state in the database. Sell and
 * place-order actions go to the optional CabinetDialogListener, so setCabinetDialogListener must
 * be called before the user taps them.
 */
package cc.topop.oqishang.ui.widget.dialogfragment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.CabinetTabButtonData
import cc.topop.oqishang.bean.local.enumtype.OqsCommonBtnType
import cc.topop.oqishang.bean.requestbean.CabinetSellProduct
import cc.topop.oqishang.bean.requestbean.ProtectRequestBean
import cc.topop.oqishang.bean.responsebean.CabinetDetailProduct
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_SOURCE_TYPE
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.TimeUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.data.db.entity.CabinetInfo
import cc.topop.oqishang.databinding.DialogFragmentCabinetBinding
import cc.topop.oqishang.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.oqishang.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.oqishang.ui.main.view.MainActivity
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.widget.ProtectButtonListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.FullScreenPopupView
import java.util.ArrayList

/**
 * @des  扭蛋详情
 */
class CabinetDialogFragment constructor(context: Context, val cabinetDetail: CabinetDetailProduct) :
    FullScreenPopupView(context) {
    /**
     * True when the host activity is neither MainActivity nor CabinetActivity. It is set in
     * onCreate and read by initBottomButtons, so it must be assigned before the button list is
     * built.
     */
    private var isFromMyToys: Boolean = false
    /**
     * Bound to popupImplView in onCreate; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: DialogFragmentCabinetBinding
    /**
     * Optional; when it is null, the sell action and the place-order commit action only dismiss
     * the popup.
     */
    private var mCabinetDialogListener: CabinetDialogListener? = null
    /**
     * Constructed directly here rather than through a ViewModelProvider; its LiveData is observed
     * with this popup as the lifecycle owner.
     */
    private val cabinetViewModel = EggCabinetViewModel()
    /**
     * Builds the bottom action grid with four columns and one cell per entry of bottomButtons;
     * disabled entries are drawn at half opacity and ignore taps.
     */
    private fun initBottomButtonRecy() {
        val buttons = initBottomButtons()
        binding.recyButtons.layoutManager = GridLayoutManager(context, 4)
        binding.recyButtons.adapter =
            object : BaseQuickAdapter<CabinetTabButtonData, BaseViewHolder>(
                R.layout.item_cabinet_bottom_button,
                buttons
            ) {
                override fun convert(helper: BaseViewHolder, item: CabinetTabButtonData) {
                    val imageView = helper.getView<ImageView>(R.id.iv_cabinet_action)
                    imageView.setImageResource(item.resId)
                    // Alpha is the only visual cue for a disabled action; showIsProtect changes
                    // item.enable and relies on notifyDataSetChanged to re-run this binding.
                    imageView.alpha = if (item.enable) 1.0f else 0.5f
                    helper.getView<TextView>(R.id.tv_cabinet_action).text = item.text
                }

                init {
                    // The enable flag is checked at tap time against the current list entry, so
                    // tapping a disabled action does nothing at all.
                    setOnItemClickListener { _, view, position ->
                        if (mData[position].enable) {
                            val buttonId = mData[position].id
                            when (buttonId) {
                                // Selling is handed to the listener and the popup closes; what
                                // selling means is decided by the listener.
                                CabinetTabButtonData.ID_SELL -> {
                                    //去变卖
                                    mCabinetDialogListener?.onToGoDontBuy()
                                    dismiss()
                                }
                                CabinetTabButtonData.ID_CONSIGNMENT -> {
                                    //去寄售
                                    toGoConsignment()
                                }
                                CabinetTabButtonData.ID_CANCEL_CONSIGNMENT -> {
                                    //取消寄售
                                    toGoCancelConsignment()
                                }
                                CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE -> {
                                    //修改寄售价格
                                    toModifyConsignmentPrice()
                                }
                                CabinetTabButtonData.ID_SEE_MACHINE -> {
                                    //查看来源
                                    when (cabinetDetail.source_type) {
                                        // Gacha-machine and direct-buy sources open the same
                                        // screen, and set_shop is true only for direct buy.
                                        // Example: PAGE_DIRECT_BUY with source_id 12 gives a
                                        // Machine with id 12L and set_shop(true).
                                        EGG_CABINET_SOURCE_TYPE.PAGE_NIUDAN, EGG_CABINET_SOURCE_TYPE.PAGE_DIRECT_BUY -> {
                                            val machine = Machine()
                                            machine.set_shop(cabinetDetail.source_type == EGG_CABINET_SOURCE_TYPE.PAGE_DIRECT_BUY)
                                            machine.id = cabinetDetail.source_id.toLong()
                                            DIntent.showSwitchTwistEggDirectBuyActivity(context, machine)
                                        }
                                        EGG_CABINET_SOURCE_TYPE.PAGE_YIFAN, EGG_CABINET_SOURCE_TYPE.PAGE_LUCK -> {
                                            DIntent.showYiFanDetailActivity(context, cabinetDetail.source_id.toLong())
                                        }
                                    }
                                    // Closes the popup after navigation; this also runs when
                                    // source_type matches neither case above.
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Returns this so the call can be chained after the constructor before the popup is shown.
     */
    fun setCabinetDialogListener(mCabinetDialogListener: CabinetDialogListener): CabinetDialogFragment {
        this.mCabinetDialogListener = mCabinetDialogListener
        return this
    }

    /**
     * XPopup inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fragment_cabinet
    }


    /**
     * Shared by the adapter and showIsProtect. Entries are found later by id, and a single build
     * adds each id at most once.
     */
    private val bottomButtons: ArrayList<CabinetTabButtonData> = ArrayList()
    /**
     * Appends to bottomButtons without clearing it, and reads isFromMyToys, so it runs once per
     * popup after onCreate sets that flag. When isFromMyToys is true, only the cancel and
     * price-change entries can appear. Example: in the cabinet on a channel where isHightLevel is
     * true, a sellable, unprotected, non-selling PAGE_YIFAN item gives three entries: sell
     * (enabled), consign (enabled only if consignable) and view-session.
     */
    private fun initBottomButtons(): ArrayList<CabinetTabButtonData> {
        if (!isFromMyToys) {
            if (ChannelUtils.isHightLevel()) {
                // Either way a sell entry is added. It is enabled only when the item is sellable
                // and not protected, the same rule showIsProtect applies again later.
                if (cabinetDetail.isSellable) {
                    //只有 可变卖 & 非保护才能变卖
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "去变卖",
                            R.mipmap.gacha_icon_cabinet_sell,
                            !cabinetDetail.isProtect,
                            CabinetTabButtonData.ID_SELL
                        )
                    )
                } else {
                    //变卖按钮置灰
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "去变卖",
                            R.mipmap.gacha_icon_cabinet_sell,
                            false,
                            CabinetTabButtonData.ID_SELL
                        )
                    )
                }
                //可寄售 不保护
                val enableConsignment = cabinetDetail.isConsignable && !cabinetDetail.isProtect
                // While the item is on consignment, the consign entry is left out, and the cancel
                // and modify entries below take its place.
                if (!cabinetDetail.isSelling) bottomButtons.add(
                    CabinetTabButtonData(
                        "寄售",
                        R.mipmap.gacha_icon_cabinet_consignment,
                        enableConsignment,
                        CabinetTabButtonData.ID_CONSIGNMENT
                    )
                )
            }
        }
        //寄售中 显示 取消寄售
        if (cabinetDetail.isSelling) {
            // These two entries are added even when isFromMyToys is true. They are always enabled,
            // and protection is not checked for them.
            bottomButtons.add(
                CabinetTabButtonData(
                    "取消寄售",
                    R.mipmap.gacha_icon_cabinet_exchange_cacel,
                    true,
                    CabinetTabButtonData.ID_CANCEL_CONSIGNMENT
                )
            )
            bottomButtons.add(
                CabinetTabButtonData(
                    "修改价格",
                    R.mipmap.gacha_icon_cabinet_modify_price,
                    true,
                    CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE
                )
            )
        }
        // The label differs by source type, but every variant uses ID_SEE_MACHINE, so the click
        // handler switches on source_type again.
        if (!isFromMyToys) {
            when (cabinetDetail.source_type) {
                EGG_CABINET_SOURCE_TYPE.PAGE_NIUDAN -> {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "查看蛋机",
                            R.mipmap.gacha_icon_cabinet_see_machine,
                            true,
                            CabinetTabButtonData.ID_SEE_MACHINE
                        )
                    )
                }
                EGG_CABINET_SOURCE_TYPE.PAGE_DIRECT_BUY -> {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "查看直购",
                            R.mipmap.gacha_icon_cabinet_see_machine,
                            true,
                            CabinetTabButtonData.ID_SEE_MACHINE
                        )
                    )
                }
                EGG_CABINET_SOURCE_TYPE.PAGE_YIFAN, EGG_CABINET_SOURCE_TYPE.PAGE_LUCK -> {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "查看场次",
                            R.mipmap.gacha_icon_cabinet_see_machine,
                            true,
                            CabinetTabButtonData.ID_SEE_MACHINE
                        )
                    )
                }
                EGG_CABINET_SOURCE_TYPE.PAGE_MANG_HE -> {
                    bottomButtons.add(
                        CabinetTabButtonData(
                            "查看盒机",
                            R.mipmap.gacha_icon_cabinet_see_machine,
                            true,
                            CabinetTabButtonData.ID_SEE_MACHINE
                        )
                    )
                }
            }
        }
        return bottomButtons
    }

    /**
     * Must run after binding is set, because both observers update views.
     */
    private fun initObserver() {
        cabinetViewModel.productRes.observe(this) {
            // The response value is not read. Each emission flips the local flag from its current
            // value, which matches the inverse that the request asked for.
            cabinetDetail.isProtect = !cabinetDetail.isProtect
            binding.pbProtect.setLockState(cabinetDetail.isProtect)
            showIsProtect()
            // Stores the new protect and selling flags under the item id as a string, using the
            // popup's lifecycleScope.
            AppDatabase.cabinetDao().saveCabinetInfo(lifecycleScope, CabinetInfo(cabinetDetail.id.toString(), cabinetDetail.isProtect,cabinetDetail.isSelling))
        }
        cabinetViewModel.cancelCabinetFleamarketRes.observe(this) {
            ToastUtils.showShortToast("取消寄售成功")
            // Posts on the CANCEL_CABINET_FLEAMARKET channel for any subscribers, then closes the
            // popup.
            LiveEventBus.get<String>("CANCEL_CABINET_FLEAMARKET")
                .post("CANCEL_CABINET_FLEAMARKET")
            this.dismiss()
        }
    }

    /**
     * Recomputes the enable flags of the sell and consign entries from the current item flags,
     * skipping any entry that is not in bottomButtons. It is called once after the grid is built
     * and again after every protect toggle.
     */
    private fun showIsProtect() {
        bottomButtons.find { it.id == CabinetTabButtonData.ID_SELL }?.let {
            it.enable = cabinetDetail.isSellable && !cabinetDetail.isProtect
            binding.recyButtons.adapter?.notifyDataSetChanged()
        }
        bottomButtons.find { it.id == CabinetTabButtonData.ID_CONSIGNMENT }?.let {
            it.enable = cabinetDetail.isConsignable && !cabinetDetail.isProtect
            binding.recyButtons.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The cancel request is sent only after the user confirms in TipsPop; its result arrives
     * through cancelCabinetFleamarketRes.
     */
    private fun toGoCancelConsignment() {
        //去取消寄售
        TipsPop(activity, "取消寄售", "确认取消寄售吗?", confirmLis = {
            cabinetViewModel.cancelFleaMarketConsignment(cabinetDetail.id.toLong())
        }).showOqsPop()
    }

    /**
     * On a protected item only a toast appears and the popup stays open. Otherwise the publish
     * screen opens with the id, the sellable flag and the cost, and the popup closes.
     */
    private fun toGoConsignment() {
        //去寄售
        if (cabinetDetail.isProtect) {
            ToastUtils.showShortToast("扭蛋已保护，寄售请先取消\"保护\"")
        } else {
            DIntent.showSellPublishActivity(
                context,
                CabinetSellProduct(
                    cabinetDetail.id.toLong(),
                    cabinetDetail.isSellable,
                    cabinetDetail.cost
                )
            )
            dismiss()
        }
    }

    /**
     * Opens the same publish screen as consignment but passes a trailing true flag, and does not
     * check protection.
     */
    private fun toModifyConsignmentPrice() {
        //修改寄售价格
        DIntent.showSellPublishActivity(
            context,
            CabinetSellProduct(
                cabinetDetail.id.toLong(),
                cabinetDetail.isSellable,
                cabinetDetail.cost,
                true
            )
        )
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // Everything below depends on this host check: it sets lock visibility and which bottom
        // actions are built.
        isFromMyToys = activity !is MainActivity && activity !is CabinetActivity
        binding = DialogFragmentCabinetBinding.bind(popupImplView)
        //橱柜中显示保护锁
        binding.pbProtect.visibleOrGone(!isFromMyToys)
        // The initial lock state comes from cabinetDetail; after that it changes only through the
        // productRes observer.
        binding.pbProtect.setLockState(cabinetDetail.isProtect)
        binding.pbProtect.setMOnProtectListener(object : ProtectButtonListener {
            override fun onProtectSuccess(isProtect: Boolean) {
                // The callback's isProtect argument is not used. The request asks for the inverse
                // of the current local flag, and the local flag changes only when productRes
                // fires.
                cabinetViewModel.changeEggProtect(
                    ProtectRequestBean(
                        cabinetDetail.id,
                        !cabinetDetail.isProtect
                    )
                )
            }
        })

        binding.ivClose.setOnClickListener { dismiss() }
        // Consumes clicks on the content area so they do not reach the root listener below, which
        // dismisses on taps outside the content.
        binding.content.setOnClickListener { }
        binding.root.setOnClickListener { dismiss() }
        //详情信息
        LoadImageUtils.loadImageCenterCrop(binding.ivContent, cabinetDetail.image)
        binding.tvCaption.text = cabinetDetail.title
        // Checked in order: isYifan wins over isLuck, and any other item gets an empty label.
        binding.tvProductPrice.text = when {
            cabinetDetail.isYifan -> {
                "欧气赏"
            }

            cabinetDetail.isLuck -> {
                "能量值专场"
            }

            else -> {
                ""
            }
        }
        binding.tvPawPrice.text = cabinetDetail.free_shipping_quantity.toString()
        //判断是否可补款
        if (cabinetDetail.isCanFillMoney) {
            binding.tvReversePriceLable.visible()
            binding.tvReversePrice.visible()
            binding.tvReversePrice.text =
                resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(cabinetDetail.cost)
            binding.tvConsignmentPriceLabel.text = "尾款金额"
            binding.tvConsignmentPrice.text =
                resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(cabinetDetail.payment.payment_due)
        }
        // For reserve items, the keep row shows the predicted arrival text, with a fixed fallback,
        // instead of the remaining time.
        if (cabinetDetail.isReserve) {
            //预售转现 ，预计到货时间
            binding.tvConsignmentSoldOut.text = "预售"
            binding.tvKeepLabel.text = "预计到货"
            binding.tvKeep.text = cabinetDetail.predict_info ?: "到货时间以显示为准"
        } else {
            binding.tvKeep.text = TimeUtils.getGapTime(cabinetDetail.expires)
        }
        // A null deal_price or deal_expires falls back to 0 before formatting.
        if (cabinetDetail.isSelling) {
            binding.tvConsignmentPrice.text =
                resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.convertPrice(
                    cabinetDetail.deal_price ?: 0L
                )
            //是否预售状态
            if (cabinetDetail.origion_state == EGG_CABINET_STATE.GACHA_RESERVE) {
                binding.tvConsignmentSoldOut.text = "预售"
                binding.tvKeepLabel.text = "预计到货"
                binding.tvKeep.text = cabinetDetail.predict_info ?: "到货时间以显示为准"
            } else {
                binding.tvConsignmentSoldOut.text = TimeUtils.getGapTime(cabinetDetail.deal_expires ?: 0L)
                binding.tvKeep.text = TimeUtils.getGapTime(cabinetDetail.expires)
            }
        } else {
            binding.tvConsignmentPriceLabel.gone()
            binding.tvConsignmentPrice.gone()
            binding.tvConsignmentSoldOutLabel.gone()
            binding.tvConsignmentSoldOut.gone()
        }
        //底部按钮
        when {
            // The first matching status wins, so a selling item shows 寄售中 even if it is also
            // reserve or ready. Only the top-up and ready states attach a click listener.
            cabinetDetail.isSelling -> {
                //寄售中置灰
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("寄售中")
            }
            cabinetDetail.isReserve -> {
                //预售转现中
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("等待转现")
            }
            cabinetDetail.isWaitFillMoney -> {
                //等待补款
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("等待补款")
            }
            cabinetDetail.isCanFillMoney -> {
                //可补款
                binding.gbvCommit.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                binding.gbvCommit.setText("立即补款")
                binding.gbvCommit.setOnClickListener {
                    DIntent.showSupplementMoneyActivity(activity, cabinetDetail)
                    dismiss()
                }
            }
            cabinetDetail.isReady -> {
                //等待发货,去下单
                binding.gbvCommit.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
                binding.gbvCommit.setText("去发货")
                binding.gbvCommit.setOnClickListener {
                    mCabinetDialogListener?.onToGoPlaceOrder()
                    dismiss()
                }
            }
            else -> {
                // Any other status shows the ship label, but the button is disabled.
                binding.gbvCommit.setUnable()
                binding.gbvCommit.setText("去发货")
            }
        }

        // Order matters: the grid must exist before showIsProtect so its refresh reaches the
        // adapter, and the observers start last.
        initBottomButtonRecy()
        showIsProtect()
        initObserver()
    }

    /**
     * Implemented by the host for selling and placing an order; the popup dismisses itself right
     * after each call.
     */
    interface CabinetDialogListener {
        fun onToGoDontBuy()

        fun onToGoPlaceOrder()
    }
}
