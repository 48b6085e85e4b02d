/*
 * Screens that are only TitleActivity with fixed titles. GachaGuestActivity2 alone adds a button
 * after the base onCreate has set up its content.
 */
package cc.topop.oqishang.ui.mine.eggguest.view

import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.ui.TitleActivity

/** 欧皇计划: its title and the entry to this month's income. */
class GachaGuestActivity2 : TitleActivity("欧皇计划") {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // addContentView lays the wrap-sized button over the existing content without replacing
        // it; no position is set.
        addContentView(Button(this).apply {
            text = "本月收益"
            setOnClickListener { DIntent.showMonthTotalProfitActivity(context) }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

class GachaGuestDetailActivity : TitleActivity("收支明细")
class LastDayProfitActivity : TitleActivity("昨日收益")
class MineGuestActivity : TitleActivity("我的邀请")
class PutForwardActivity2 : TitleActivity("提现")
class WithDrawApplyActivity : TitleActivity("提现申请")
