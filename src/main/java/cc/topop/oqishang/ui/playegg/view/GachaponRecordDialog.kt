/*
 * A full-screen popup that lists one gacha machine's draw records as lines of text. The caller
 * sets the machine id with setMachineId before the popup is created. onCreate then wires both
 * close actions, observes the view model's record result and asks for the records of that id.
 */
package cc.topop.oqishang.ui.playegg.view

import android.content.Context
import android.view.View
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.TimeUtils
import cc.topop.oqishang.ui.playegg.model.GachaDetailViewModel
import com.lxj.xpopup.impl.FullScreenPopupView

/** Shows who drew what from a gacha machine (扭蛋记录). */
class GachaponRecordDialog(context: Context) : FullScreenPopupView(context) {
    private var machineId = 0L
    private val model = GachaDetailViewModel()

    /**
     * Returns the dialog so calls can be chained. onCreate reads machineId once, so set it before
     * the popup is shown.
     */
    fun setMachineId(machineId: Long): GachaponRecordDialog {
        this.machineId = machineId
        return this
    }

    override fun getImplLayoutId() = R.layout.dialog_gacha_text

    override fun onCreate() {
        super.onCreate()
        val content = findViewById<TextView>(R.id.tv_dialog_content)
        findViewById<TextView>(R.id.tv_dialog_title).text = "扭蛋记录"
        findViewById<View>(R.id.tv_dialog_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.text_dialog_root).setOnClickListener { dismiss() }
        // Each record becomes one line, with created_at multiplied by 1000 before
        // TimeUtils.getTime formats it; a value of 60 is passed as 60000.
        model.gachaRecordRes.observe(this) { res ->
            content.text = if (res.records.isEmpty()) "暂无记录" else res.records.joinToString("\n") {
                "${TimeUtils.getTime(it.created_at * 1000)} ${it.nickname} 抽到了 ${it.product_name}"
            }
        }
        // Only page 0 is requested; this dialog never loads later pages.
        model.getGachaRecords(machineId, 0)
    }
}
