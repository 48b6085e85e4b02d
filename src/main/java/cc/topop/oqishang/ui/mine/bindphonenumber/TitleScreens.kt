/*
 * A screen that is only a TitleActivity titled 更换手机号.
 */
package cc.topop.oqishang.ui.mine.bindphonenumber

import cc.topop.oqishang.ui.TitleActivity

class ChangePhoneNumActivity : TitleActivity("更换手机号")
