package cc.topop.oqishang.ui.eggcabinet.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cc.topop.oqishang.R
import cc.topop.oqishang.ui.eggcabinet.view.fragment.FragmentEggCabinet3

/** The toy cabinet as a screen of its own (the same page as the cabinet tab, with a back button). */
class CabinetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frag_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, FragmentEggCabinet3()).commit()
        }
    }
}
