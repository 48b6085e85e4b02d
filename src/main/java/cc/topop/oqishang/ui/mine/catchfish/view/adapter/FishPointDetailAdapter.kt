/*
 * Binds each points or energy log entry to a row of item_fish_point_detail. The constructor flag
 * formEnergy is fixed for the adapter's lifetime. For every row it decides whether the quantity or
 * the points value is shown and which icon sits beside it. It also decides which way the green and
 * alert colours map to gains and losses.
 */
package cc.topop.oqishang.ui.mine.catchfish.view.adapter

import android.widget.TextView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.GetFishPointDetailResponseBean.LogsEntity
import cc.topop.oqishang.common.utils.DensityUtil
import cc.topop.oqishang.common.utils.StringUtils
import cc.topop.oqishang.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FishPointDetailAdapter(val formEnergy: Boolean) : BaseQuickAdapter<LogsEntity, BaseViewHolder>(R.layout.item_fish_point_detail) {

    override fun convert(helper: BaseViewHolder, orderBean: LogsEntity) {

        helper.setText(R.id.tv_text, orderBean.showLogTitle)
        // The sign of this value drives both the prefix and the colour below: -5 shows as -5 from
        // toString, 5 becomes +5, and 0 counts as a gain and shows as +0.
        var reducePoints = if (formEnergy) orderBean.quantity else orderBean.points
        var symbol = ""
        if (reducePoints >= 0) {
            symbol = "+"
            // The colour mapping is swapped between modes: a gain is alert-coloured for energy but
            // green for points, and a loss is the reverse.
            if (formEnergy) {
                helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.gacha_color_font_alert))
            } else {
                helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.point_detail_green))
            }
        } else {
            if (formEnergy) {
                helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.point_detail_green))
            } else {
                helper.setTextColor(R.id.tv_points, mContext.resources.getColor(R.color.gacha_color_font_alert))
            }
        }
        var tvPoints = helper.getView<TextView>(R.id.tv_points)
        var drawable = tvPoints.resources.getDrawable(if (formEnergy) R.mipmap.oqs_icon_energy else R.mipmap.oqs_icon_cookie)
        // The icon is scaled to a 14dp square in pixels; setCompoundDrawables only draws drawables
        // whose bounds are already set.
        drawable.setBounds(0, 0, DensityUtil.dip2px(tvPoints.context, 14f), DensityUtil.dip2px(tvPoints.context, 14f))
        tvPoints.setCompoundDrawables(drawable, null, null, null)
        tvPoints.text = StringUtils.genStrByStringBuilder(symbol, reducePoints.toString())
        // create_at is multiplied by 1000, treating it as seconds and passing milliseconds to
        // getTime.
        helper.setText(R.id.tv_time, TimeUtils.getTime(orderBean.create_at * 1000L, TimeUtils.DEFAULT_DATE_FORMAT3))
        // Only the first row shows the top divider; the else branch hides it again because row
        // views are reused.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.view_top_ge, true)
        } else {
            helper.setVisible(R.id.view_top_ge, false)
        }
        // The separator view2 is hidden on the last item, so no divider trails the list.
        helper.setVisible(R.id.view2, helper.adapterPosition != data.lastIndex)
    }
}
