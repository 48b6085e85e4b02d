/*
 * Shows the bottom navigation as a one-row grid RecyclerView and keeps the selected item in sync
 * with a ViewPager2 and an OnFragmentChange listener. bindWithViewPager stores both targets, loads
 * the menu items and selects index 0. Taps and setCurrentIndex both leave exactly one item
 * selected, and they send logged-out users to the login guide for items that need login.
 * LiveEventBus observers bound to the host's lifecycle restyle items, place a count popup over the
 * cabinet entry and return to the first tab when the login state changes.
 */
package cc.topop.oqishang.ui.widget

import account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.FragmentType
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import cc.topop.oqishang.bean.responsebean.CabinetCount
import cc.topop.oqishang.common.ext.viewExt.fbi
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.databinding.AppBottomMenuLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import popup.CabinetCountPop

class AppBottomMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: AppBottomMenuLayoutBinding
    /**
     * Count popup drawn over the cabinet item; its parent is set to this layout's parent in
     * onAttachedToWindow.
     */
    private lateinit var cabinetCountPop: CabinetCountPop
    // -1 when the menu has no cabinet entry
    private var cabinetPos = -1

    init {
        mBinding = AppBottomMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        cabinetCountPop = CabinetCountPop(context)
        cabinetCountPop.gone()
        LiveEventBus.get<AppBottomMenuRes.AppBottomMenuItem>(Constants.LiveEventKey.UPDATE_APP_BOTTOM_MENU)
            .observe(context as LifecycleOwner) { appBottomMenuItem ->
                menuAdaPter.data.firstOrNull { it.id == appBottomMenuItem.id }?.also {
                    it.selected_text_color = appBottomMenuItem.selected_text_color
                    it.unselected_text_color = appBottomMenuItem.unselected_text_color
                    it.selected_icon = appBottomMenuItem.selected_icon
                    it.unselected_icon = appBottomMenuItem.unselected_icon
                    it.selected_text = appBottomMenuItem.selected_text
                    it.unselected_text = appBottomMenuItem.unselected_text
                    menuAdaPter.notifyItemChanged(menuAdaPter.data.indexOf(it))
                }
            }
        LiveEventBus.get<CabinetCount>("CABINET_COUNT_UPDATE")
            .observe(context as LifecycleOwner) { cabinetCount ->
                val cssCabinetView = getCabinetView() ?: return@observe
                val appMenuItem: View = cssCabinetView.fbi(R.id.appMenuItem)
                // While the cabinet tab is selected, the popup is left as it is.
                if (appMenuItem.isSelected) {
                    return@observe
                }
                cabinetCountPop.setCount(cabinetCount.ready_count).updateLocation(cssCabinetView)
            }
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").observe(context as LifecycleOwner) {
            // Both login and logout return to the first tab, still through the login check in
            // setCurrentIndex.
            setCurrentIndex(0)
        }
    }

    private fun getCabinetView(): View? =
        if (cabinetPos == -1) null else mBinding.bottomMenuRecy.getChildAt(cabinetPos)

    /**
     * The adapter starts empty until setMenuData supplies items.
     */
    private fun getDefMenu(): List<AppBottomMenuRes.AppBottomMenuItem> = emptyList()

    internal var fragmentChange: OnFragmentChange? = null
    internal var fragmentViewPager2: ViewPager2? = null

    private val menuAdaPter =
        object : BaseQuickAdapter<AppBottomMenuRes.AppBottomMenuItem, BaseViewHolder>(
            R.layout.item_bottom_menu_recy, getDefMenu()
        ), BaseQuickAdapter.OnItemClickListener {
            init {
                setOnItemClickListener(this)
            }

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val clickItem = getItem(position) as AppBottomMenuRes.AppBottomMenuItem
                // Tapping the current tab does nothing. A tab that needs login opens the login
                // guide and leaves the selection unchanged.
                if (clickItem.isSelected) return
                if (clickItem.isNeedLogin && !AccountManager.isLogin()) {
                    DIntent.showGuideLoginActivity(view.context)
                    return
                }
                for ((pos, item) in data.withIndex()) {
                    item.isSelected = position == pos
                    notifyItemChanged(pos)
                }
                // The count is hidden while the cabinet tab is active and shown for any other tab.
                cabinetCountPop.setCountVisible(clickItem.id != "cabinet")
                fragmentChange?.onChange(FragmentType.buildType(clickItem.id))
                // false switches the page without the scroll animation.
                fragmentViewPager2?.setCurrentItem(position, false)

                getCabinetView()?.also { cabinetCountPop.updateLocation(it) }
            }

            override fun convert(holder: BaseViewHolder, item: AppBottomMenuRes.AppBottomMenuItem) {
                val findViewById = holder.getView<AppBottomMenuView>(R.id.appMenuItem)
                findViewById.updateMenuItem(item)
                findViewById.setSelectedStatus(item.isSelected)
            }
        }

    private fun setMenuData(config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {

        // Records the last item whose id is cabinet. cabinetPos keeps its old value when no item
        // matches.
        for ((pos, item) in config.withIndex()) {
            if (item.id == "cabinet") {
                cabinetPos = pos
            }
        }

        // The span count equals the item count, so all items share one row. GridLayoutManager
        // rejects a span count below 1, so config must not be empty.
        mBinding.bottomMenuRecy.layoutManager = GridLayoutManager(context, config.size)

        mBinding.bottomMenuRecy.adapter = menuAdaPter
        menuAdaPter.setNewData(config)
    }

    fun bindWithViewPager(
        mainViewpager: ViewPager2,
        config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>,
        fragmentChange: OnFragmentChange
    ) {
        // The targets are stored before setCurrentIndex(0) so that the first selection reaches the
        // pager and the listener.
        this.fragmentViewPager2 = mainViewpager
        this.fragmentChange = fragmentChange
        setMenuData(config)
        setCurrentIndex(0)
    }

    public interface OnFragmentChange {
        fun onChange(type: FragmentType)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires the parent to be a ViewGroup once the layout is attached.
        cabinetCountPop.setParent(parent as ViewGroup)
    }

    fun setCurrentIndex(position: Int) {
        // position must index a loaded item.
        if (menuAdaPter.data[position].isSelected) return
        if (menuAdaPter.data[position].isNeedLogin && !AccountManager.isLogin()) {
            DIntent.showGuideLoginActivity(this.context)
            return
        }
        menuAdaPter.data.forEachIndexed { index, appBottomMenuItem ->
            appBottomMenuItem.isSelected = index == position
            menuAdaPter.notifyItemChanged(index)
        }
        fragmentChange?.onChange(FragmentType.buildType(menuAdaPter.data[position].id))
        // Unlike a tap, this animates the page change and leaves the cabinet popup untouched.
        fragmentViewPager2?.setCurrentItem(position, true)
    }
}
