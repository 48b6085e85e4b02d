/*
 * A screen that is only a TitleActivity titled 兑换码.
 */
package cc.topop.oqishang.ui.mine.redeem

import cc.topop.oqishang.ui.TitleActivity

class RedeemActivity : TitleActivity("兑换码")
