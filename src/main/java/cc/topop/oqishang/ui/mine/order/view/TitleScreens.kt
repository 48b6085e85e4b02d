/*
 * Two screens, each only a TitleActivity with a fixed title.
 */
package cc.topop.oqishang.ui.mine.order.view

import cc.topop.oqishang.ui.TitleActivity

class LogisticsActivity : TitleActivity("物流详情")
class MineOrderActivity : TitleActivity("我的订单")
