/*
 * Three screens, each only a TitleActivity with a fixed title.
 */
package cc.topop.oqishang.ui.mine.setting.view

import cc.topop.oqishang.ui.TitleActivity

class BlackListActivity : TitleActivity("黑名单")
class FeedbackDetailActivity : TitleActivity("反馈详情")
class MineFeedbackListActivity : TitleActivity("我的反馈")
