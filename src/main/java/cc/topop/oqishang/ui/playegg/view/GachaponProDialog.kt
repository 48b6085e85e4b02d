/*
 * A full-screen XPopup that shows odds text set beforehand.
 */
package cc.topop.oqishang.ui.playegg.view

import android.content.Context
import android.view.View
import android.widget.TextView
import cc.topop.oqishang.R
import com.lxj.xpopup.impl.FullScreenPopupView

/** Shows a gacha machine's odds of each product (中奖概率). */
class GachaponProDialog(context: Context) : FullScreenPopupView(context) {
    private var probability = ""

    /**
     * Returns this so calls can be chained. It must be called before onCreate, because the text is
     * copied into the view only once, there.
     */
    fun setProbability(probability: String): GachaponProDialog {
        this.probability = probability
        return this
    }

    override fun getImplLayoutId() = R.layout.dialog_gacha_text

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_dialog_title).text = "中奖概率"
        findViewById<TextView>(R.id.tv_dialog_content).text = probability
        findViewById<View>(R.id.tv_dialog_close).setOnClickListener { dismiss() }
        // Tapping anywhere on the root closes the popup, as well as the close button.
        findViewById<View>(R.id.text_dialog_root).setOnClickListener { dismiss() }
    }
}
