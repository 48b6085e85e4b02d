/*
 * A full-screen XPopup that takes its title from the PosterShowType it was built with and closes
 * on any tap; the go button opens MyToysStoreActivity through DIntent and then dismisses.
 */
package cc.topop.oqishang.ui.fleamarket.view

import android.content.Context
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.DIntent
import com.lxj.xpopup.impl.FullScreenPopupView

/** The notice shown after a flea-market event (TYPE_SELL_SUCCESS: an item was put on consignment). */
class PosterFragment(context: Context, private val type: PosterShowType) : FullScreenPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_poster

    override fun onCreate() {
        super.onCreate()
        popupImplView.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_poster_title).text = type.title
        findViewById<TextView>(R.id.tv_poster_go).setOnClickListener {
            DIntent.showMyToysStoreActivity(context)
            dismiss()
        }
    }

    /**
     * Each constant carries the text shown as the title, so a new kind of notice needs only a new
     * constant.
     */
    enum class PosterShowType(val title: String) {
        TYPE_SELL_SUCCESS("寄售成功，商品已在跳蚤市场上架")
    }
}
