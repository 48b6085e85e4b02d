package cc.topop.oqishang.ui.machinebuy.view

import cc.topop.oqishang.ui.TitleActivity

class MachineBuyActivity2 : TitleActivity("直购")
class MachineBuyCommitActivity : TitleActivity("确认订单")
