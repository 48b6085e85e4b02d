/*
 * Declares the circle user page as a TitleActivity that is given only its title.
 */
package cc.topop.oqishang.ui.user

import cc.topop.oqishang.ui.TitleActivity

class CircleUserDetailActivity : TitleActivity("用户主页")
