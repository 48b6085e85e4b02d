/*
 * Declares the recharge-card and recharge screens as TitleActivity subclasses, each given only its
 * title.
 */
package cc.topop.oqishang.ui.recharge.view

import cc.topop.oqishang.ui.TitleActivity

class MineRechargeCardActivity : TitleActivity("我的充值卡")
class RechargeActivity : TitleActivity("充值")
