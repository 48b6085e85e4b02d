/*
 * A screen that is only a TitleActivity titled 成就中心.
 */
package cc.topop.oqishang.ui.mine.cjzx

import cc.topop.oqishang.ui.TitleActivity

class AchiCenterActivity : TitleActivity("成就中心")
