/*
 * An order-confirm screen that only sets its TitleActivity title.
 */
package cc.topop.oqishang.ui.machinebuy.view

import cc.topop.oqishang.ui.TitleActivity

class MachineBuyCommitActivity : TitleActivity("确认订单")
