/*
 * Declares MeCouponActivity as a TitleActivity given the fixed string 我的优惠券, with no members of
 * its own.
 */
package cc.topop.oqishang.ui.mine.mecoupon.view

import cc.topop.oqishang.ui.TitleActivity

class MeCouponActivity : TitleActivity("我的优惠券")
