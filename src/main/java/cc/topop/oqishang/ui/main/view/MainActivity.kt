package cc.topop.oqishang.ui.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cc.topop.oqishang.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
