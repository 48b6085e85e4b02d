/*
 * Two separate screens that are only TitleActivity, both titled 兑换详情.
 */
package cc.topop.oqishang.ui.mine.catchfish.view

import cc.topop.oqishang.ui.TitleActivity

class PointsExCouponDetailActivity : TitleActivity("兑换详情")
class PointsExProductDetailActivity2 : TitleActivity("兑换详情")
