package cc.topop.oqishang.common.ext

import android.content.Context
import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.ui.home.adapter.GachaCommonAdapter
import cc.topop.oqishang.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

/** Shows the machine at position as collected (one more collect). */
fun GachaCommonAdapter.favorite(context: Context?, position: Int) {
    val machine = data.getOrNull(position) ?: return
    machine.is_favorite = true
    machine.favorite += 1
    notifyItemChanged(position + headerLayoutCount)
    context?.let { ToastUtils.show(it, "收藏成功") }
}

/** Shows the machine at position as no longer collected. */
fun GachaCommonAdapter.unFavorite(context: Context?, position: Int) {
    val machine = data.getOrNull(position) ?: return
    machine.is_favorite = false
    machine.favorite = (machine.favorite - 1).coerceAtLeast(0)
    notifyItemChanged(position + headerLayoutCount)
    context?.let { ToastUtils.show(it, "已取消收藏") }
}

/** Shows the box at position as collected (one more collect). */
fun OuQiRecomdAdapter2.yifanFavorite(context: Context?, position: Int) {
    val box = data.getOrNull(position) as? Box ?: return
    box.is_favorite = true
    box.favorite += 1
    notifyItemChanged(position + headerLayoutCount)
    context?.let { ToastUtils.show(it, "收藏成功") }
}

/** Shows the box at position as no longer collected. */
fun OuQiRecomdAdapter2.unYiFanFavorite(context: Context?, position: Int) {
    val box = data.getOrNull(position) as? Box ?: return
    box.is_favorite = false
    box.favorite = (box.favorite - 1).coerceAtLeast(0)
    notifyItemChanged(position + headerLayoutCount)
    context?.let { ToastUtils.show(it, "已取消收藏") }
}
