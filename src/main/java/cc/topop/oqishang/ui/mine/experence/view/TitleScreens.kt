/*
 * Declares ExperienceActivity as a TitleActivity given the fixed string 我的等级, with no members of
 * its own.
 */
package cc.topop.oqishang.ui.mine.experence.view

import cc.topop.oqishang.ui.TitleActivity

class ExperienceActivity : TitleActivity("我的等级")
