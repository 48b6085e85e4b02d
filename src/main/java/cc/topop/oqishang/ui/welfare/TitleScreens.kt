/*
 * Declares CostDetailsActivity as a TitleActivity given the fixed string 消耗明细, with no members of
 * its own.
 */
package cc.topop.oqishang.ui.welfare

import cc.topop.oqishang.ui.TitleActivity

class CostDetailsActivity : TitleActivity("消耗明细")
