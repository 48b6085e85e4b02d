/*
 * Shows one fragment inside a view-model activity. initView takes it from the subclass's
 * createFragment, keeps it in the fragment field and places it into R.id.fl_content of the
 * constructor's layout, which defaults to activity_frag_container.
 */
package cc.topop.oqishang.ui.base.view.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.FragmentUtils
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

abstract class ContainerActivity<T : NewBaseViewModel, V : ViewBinding>(private val layoutId: Int = R.layout.activity_frag_container) :
    NewBaseVMActivity<T, V>() {
    /**
     * Fragment
     */
    private var fragment: Fragment? = null

    /**
     * 设置Fragment
     */
    fun setFragment(fragment: Fragment?) {
        // Only stores the reference; initView overwrites it with createFragment's result, so a
        // value set earlier is replaced.
        this.fragment = fragment
    }

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int {
        return layoutId;
    }
    /**
     * 创建并加载Fragment到容器
     */
    override fun initView() {
        fragment = createFragment()
        // The fragment's class name serves as its tag.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            R.id.fl_content,
            fragment!!,
            fragment!!.javaClass.name
        )
    }

    /**
     * 创建fragment
     */
    abstract fun createFragment(): Fragment
    fun getFragment(): Fragment? {
        return fragment
    }

    /**
     * 注册监听
     */
    override fun registerObserver() {
    }
}
