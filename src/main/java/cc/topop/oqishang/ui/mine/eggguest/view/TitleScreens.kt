package cc.topop.oqishang.ui.mine.eggguest.view

import cc.topop.oqishang.ui.TitleActivity

class GachaGuestActivity2 : TitleActivity("欧皇计划")
class GachaGuestDetailActivity : TitleActivity("收支明细")
class LastDayProfitActivity : TitleActivity("昨日收益")
class MineGuestActivity : TitleActivity("我的邀请")
class PutForwardActivity2 : TitleActivity("提现")
class WithDrawApplyActivity : TitleActivity("提现申请")
