package cc.topop.oqishang.ui.yifan.view.activity

import cc.topop.oqishang.ui.TitleActivity

class YiFanDetailActivity2 : TitleActivity("一番赏")
