/*
 * A screen that is only a TitleActivity titled 绑定手机号.
 */
package cc.topop.oqishang.ui.mine.bindphonenumber.view

import cc.topop.oqishang.ui.TitleActivity

class WxLoginBindPhoneActivity : TitleActivity("绑定手机号")
