/*
 * A screen that is only a TitleActivity titled 我的.
 */
package cc.topop.oqishang.ui.mine.myinfo.view

import cc.topop.oqishang.ui.TitleActivity

class MineActivity : TitleActivity("我的")
