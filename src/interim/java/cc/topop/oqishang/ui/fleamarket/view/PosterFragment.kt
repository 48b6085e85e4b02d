// TEMPORARY placeholder until the flea area's ui/fleamarket/view/PosterFragment comes into the build
package cc.topop.oqishang.ui.fleamarket.view

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView

class PosterFragment(context: Context, val type: PosterShowType) : FullScreenPopupView(context) {
    enum class PosterShowType { TYPE_SELL_SUCCESS }
}
