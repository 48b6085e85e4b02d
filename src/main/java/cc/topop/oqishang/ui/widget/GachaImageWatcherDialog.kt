package cc.topop.oqishang.ui.widget

import android.content.Context
import cc.topop.oqishang.bean.responsebean.EggDetailResponseBean

/** Swipes through a gacha machine's products, image and name, from the tapped one. */
class GachaImageWatcherDialog(context: Context) : ImageWatcherDialog(context) {
    fun setImgDatas(products: ArrayList<EggDetailResponseBean.ProductsBean>, position: Int): GachaImageWatcherDialog {
        pages = products.map { it.image to it.name }
        start(position)
        return this
    }
}
