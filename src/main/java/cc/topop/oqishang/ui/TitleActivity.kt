package cc.topop.oqishang.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A screen this version only opens by name: it shows its title. */
open class TitleActivity(private val titleText: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = titleText
        setContentView(TextView(this).apply {
            text = titleText
            textSize = 18f
            gravity = Gravity.CENTER
        })
    }
}
