package cc.topop.oqishang.ui.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cc.topop.oqishang.bean.local.enumtype.FragmentType
import cc.topop.oqishang.bean.responsebean.AppBottomMenuRes
import cc.topop.oqishang.databinding.ActivityMainBinding
import cc.topop.oqishang.ui.eggcabinet.view.fragment.FragmentEggCabinet3
import cc.topop.oqishang.ui.main.model.MainViewModel
import cc.topop.oqishang.ui.mine.myinfo.view.FragmentMine
import cc.topop.oqishang.ui.widget.AppBottomMenuLayout

/** The main screen: one page per item of the server's bottom menu, switched by the menu. */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainViewpager.isUserInputEnabled = false
        viewModel.bottomMenuRes.observe(this) { showMenu(it.menus) }
        viewModel.getBottomMenu()
    }

    private fun showMenu(menus: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        binding.mainViewpager.offscreenPageLimit = menus.size
        binding.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = menus.size
            override fun createFragment(position: Int): Fragment = when (FragmentType.buildType(menus[position].id)) {
                FragmentType.CABINET -> FragmentEggCabinet3()
                FragmentType.MINE -> FragmentMine()
                else -> MenuTitleFragment.newInstance(menus[position].selected_text)
            }
        }
        binding.bottomMenu.bindWithViewPager(binding.mainViewpager, menus, object : AppBottomMenuLayout.OnFragmentChange {
            override fun onChange(type: FragmentType) = Unit
        })
    }
}
