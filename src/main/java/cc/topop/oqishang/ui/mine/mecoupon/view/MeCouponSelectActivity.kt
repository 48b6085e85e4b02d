/*
 * Gets its request from the sticky "select_coupon" event, so an event posted before this screen
 * opened still arrives. It stores the request and fetches the user's coupons into a screen-local
 * LiveData on the plain NewBaseViewModel. The list starts with a null row meaning no coupon,
 * followed by the coupons that pass the filter. A tap posts a copy of the request carrying the
 * chosen coupon, then closes the screen.
 */
package cc.topop.oqishang.ui.mine.mecoupon.view

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.CouponType
import cc.topop.oqishang.bean.local.SelectCouponEvent
import cc.topop.oqishang.bean.responsebean.Coupon
import cc.topop.oqishang.bean.responsebean.CouponCondition
import cc.topop.oqishang.bean.responsebean.CouponResponseBean
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Picks a coupon for the screen that posted "select_coupon" (its SelectCouponEvent carries the
 * condition): the user's coupons that fit the price, or none. The choice goes back on
 * "select_coupon_result".
 */
class MeCouponSelectActivity : NewBaseVMActivity<NewBaseViewModel, ViewBinding>() {
    /**
     * Null until the sticky event arrives; a tap before then closes the screen without posting
     * anything.
     */
    private var request: SelectCouponEvent? = null
    private val couponsRes = MutableLiveData<CouponResponseBean>()
    /**
     * Items are nullable so the first row can stand for using no coupon.
     */
    private val adapter = object : BaseQuickAdapter<Coupon?, BaseViewHolder>(R.layout.item_coupon_select) {
        override fun convert(helper: BaseViewHolder, item: Coupon?) {
            helper.setText(R.id.tv_coupon_title, item?.title ?: "不使用优惠券")
            // The condition amount goes through ConvertUtil.convertPrice before it is shown; the
            // null row gets an empty description.
            helper.setText(R.id.tv_coupon_desc, item?.let { "满${ConvertUtil.convertPrice(it.condition)}可用" } ?: "")
        }
    }

    override fun getLayoutId() = R.layout.activity_me_coupon_select

    override fun titleInit() {
        initTitle(title = "选择优惠券")
    }

    override fun initView() {
        // The layout's root must be a RecyclerView, or this cast throws.
        val list = mBinding().root as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            request?.let { LiveEventBus.get<SelectCouponEvent>("select_coupon_result").post(it.copy(coupon = adapter.getItem(position))) }
            finish()
        }
    }

    override fun registerObserver() {
        LiveEventBus.get<SelectCouponEvent>("select_coupon").observeSticky(this) {
            request = it
            // Every delivery of the sticky event starts a new coupon fetch.
            mModel().requestNet(true, { mModel().mApiService.getCoupons() }, couponsRes)
        }
        couponsRes.observe(this) { res ->
            val condition: CouponCondition? = request?.condition
            // Free-postage coupons are dropped, and so are coupons whose condition exceeds the
            // price. For example, with price 5000, a coupon with condition 3000 stays and one with
            // condition 8000 goes. Without a condition the price counts as 0, so only coupons with
            // condition 0 or less remain. A null coupon list gives just the none row.
            adapter.setNewData(listOf<Coupon?>(null) + res.coupons.orEmpty().filter {
                it.type != CouponType.COUPON_FREE_POSTAGE && it.condition <= (condition?.price ?: 0)
            })
        }
    }

    companion object {
        fun extraKey() = "coupon_condition"
        fun requestCode() = 0x3e9
    }
}
