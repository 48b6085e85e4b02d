package cc.topop.oqishang.ui.yifan.view

import android.content.Context
import cc.topop.oqishang.bean.responsebean.PlayEggResponseBean

/** The purchase result popup for a draw with or without energy, of gacha products or not. */
fun YiFanBuyResultDialog(context: Context, buyResultRes: PlayEggResponseBean, isEnergy: Boolean, isgacha: Boolean) =
    NewYiFanBuyResultDialog(context, buyResultRes, isgacha, isEnergy)
