/*
 * Runs a search screen with a text box, a hot and history keyword panel, and result pages in a
 * ViewPager2, one page per search category. titleInit reads the starting tab from the intent, and
 * initView then builds the tabs and wires the listeners. registerObserver fills the panel with
 * stored history from the database and with hot keywords from the view model. A submitted query
 * hides the keyboard and is saved to history. It then swaps the panel for the results and goes to
 * the fragment at currentPos, which titleInit, setupTabs and page changes all write.
 */
package cc.topop.oqishang.ui.search.view

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.SearchTabType
import cc.topop.oqishang.common.ext.viewExt.getInputContent
import cc.topop.oqishang.common.ext.viewExt.setSearchListener
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.data.db.AppDatabase
import cc.topop.oqishang.data.db.entity.SearchHistory
import cc.topop.oqishang.databinding.ActivitySearch2Binding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.search.model.SearchViewModel
import cc.topop.oqishang.ui.search.view.fragment.searchNew.GachaSearchListFragment
import cc.topop.oqishang.ui.search.view.fragment.searchNew.OqiSearchListFragment2
import cc.topop.oqishang.ui.search.view.fragment.searchNew.PostSaleSellSearchListFragment
import cc.topop.oqishang.ui.search.view.fragment.searchNew.SearchAction
import cc.topop.oqishang.ui.widget.OqiSearchHotHistoryView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

/**
 * The layoutId passed here, or the default search layout, is what getLayoutId returns to the base
 * activity.
 */
class SearchActivity(private val layoutId: Int = R.layout.activity_search2) :
    NewBaseVMActivity<SearchViewModel, ActivitySearch2Binding>() {

    /**
     * Index into fragments of the page now shown, and so of the page that doSearch sends queries
     * to.
     */
    private var currentPos = 0
    private var tabType: SearchTabType = SearchTabType.TYPE_FASHION
    private var query: String? = ""
    /**
     * Filled once in setupTabs; doSearch casts entries to SearchAction, so each fragment added
     * must implement it.
     */
    private val fragments = arrayListOf<Fragment>()

    private fun bindListeners() {
        setupTabs()
        val etSearch = mBinding().etSearch
        mBinding().tvCancel.setOnClickListener { doSearch(etSearch.getInputContent(), true) }

        // Pressing the box brings the hot and history panel back over the results; returning false
        // lets the EditText still take focus and place the cursor.
        etSearch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setResultVisible(true)
                }
            }
            false
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Blank text counts as empty, so typing only spaces keeps the clear icon hidden.
                val isVisibleClearImg = !s?.toString().isNullOrBlank()
                mBinding().clearImg.visibleOrGone(isVisibleClearImg)
            }

        })
        // Clearing empties the box, reopens the keyboard and returns to the panel, ready for new
        // input.
        mBinding().clearImg.setOnClickListener {
            etSearch.setText("")
            SystemUtils.showKeyBoard(etSearch)
            setResultVisible(true)
        }
        etSearch.setSearchListener { doSearch(etSearch.getInputContent()) }
        // Tapping a hot or history keyword puts it in the box and searches it at once.
        mBinding().oqiSearchHotHistory.setMSelectListener(object : OqiSearchHotHistoryView.OnSelectListener {
            override fun onClearHistory() {
                AppDatabase.searchHistoryRepository().clearAll(lifecycleScope)
            }

            override fun onSelect(s: String?) {
                mBinding().etSearch.setText(s)
                doSearch(s, true)
            }

        })
        mBinding().ivBack.setOnClickListener { finish() }

        SystemUtils.showKeyBoard(mBinding().etSearch)
    }

    /**
     * A null or blank query only shows a toast; otherwise the query is saved, stored in history,
     * and the results are shown and handed to the current page's fragment.
     */
    private fun doSearch(query: String?, isShow: Boolean = false) {
        if (!query.isNullOrBlank()) {
            SystemUtils.hideSoftInput(mBinding().etSearch)
            this.query = query
            AppDatabase.searchHistoryRepository().insert(lifecycleScope, SearchHistory(query))
            setResultVisible(false)
            (fragments[currentPos] as SearchAction).search(query, false)
        } else {
            ToastUtils.showShortToast("请输入关键字")
        }
    }

    private fun exitSearch() {
        SystemUtils.hideSoftInput(mBinding().etSearch)
        finish()
    }

    fun setupTabs() {
        fragments.add(GachaSearchListFragment())
        // In examine mode only the gacha page exists; the titles below are built under the same
        // check so tab count and order match fragments.
        if (!ChannelUtils.isExamine()) {
            fragments.add(OqiSearchListFragment2())
            fragments.add(PostSaleSellSearchListFragment())
        }
        val titles: ArrayList<String> = arrayListOf("扭蛋")
        if (!ChannelUtils.isExamine()) {
            titles.add("欧气赏")
            titles.add("寄售")
        }
        titles.forEach { s ->
            val tabView = TextView(this)
            tabView.gravity = Gravity.CENTER
            tabView.text = s
            mBinding().searchTopTabLayout.addView(tabView)
        }
        val pager2Adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // A limit equal to the page count keeps every built page alive, so the adapter's prebuilt
        // fragment instances are not rebuilt on swipes.
        mBinding().searchContent.offscreenPageLimit = fragments.size
        mBinding().searchContent.adapter = pager2Adapter
        // Links the tab strip and the pager, so tapping a tab changes page and swiping moves the
        // tab selection.
        ViewPager2Delegate.install(mBinding().searchContent, mBinding().searchTopTabLayout)
        // The starting page comes from currentPos, which titleInit sets from the "search_tab"
        // extra, kept within the tabs shown.
        currentPos = currentPos.coerceAtMost(fragments.size - 1)
        // For example, a stored position of 2 with only one tab becomes 0 here.
        mBinding().searchContent.setCurrentItem(currentPos)
        mBinding().searchContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updated before searching so doSearch targets the newly selected fragment;
                // switching tabs with text present reruns the query there and saves it to history
                // again.
                currentPos = position
                val etSearch = mBinding().etSearch
                val inputContent = etSearch.getInputContent()
                if (inputContent.isNotBlank()) {
                    doSearch(inputContent, true)
                }
            }

        })
    }

    /**
     * True shows the keyword panel and hides the results; false does the reverse.
     */
    fun setResultVisible(isShow: Boolean) {
        mBinding().oqiSearchHotHistory.visibleOrGone(isShow)
        mBinding().searchContent.visibleOrGone(!isShow)
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initView() {
        bindListeners()
        // Tab strip visibility follows isHightLevel alone, whatever number of tabs setupTabs
        // built.
        mBinding().searchTopTabLayout.visibleOrGone(ChannelUtils.isHightLevel())
    }

    override fun onBackPressed() {
        exitSearch()
    }

    override fun registerObserver() {
        // When getAll returns null no history is observed; a null emission would throw at the
        // non-null assertion.
        AppDatabase.searchHistoryRepository().getAll()?.observe(this) {
            mBinding().oqiSearchHotHistory.setHistorySearchData(it!!)
        }
        mModel().getHomeConfigs()
        mModel().homeConfigRes.observe(this) {
            mBinding().oqiSearchHotHistory.setHotSearchData(it.key_words)
        }
    }

    override fun titleInit() {
        // A missing extra gives 0; buildType maps the number to a tab type whose pos becomes the
        // starting page.
        tabType = SearchTabType.buildType(intent.getIntExtra("search_tab", 0))
        currentPos = tabType.pos
        initTitle(false)
    }


}
