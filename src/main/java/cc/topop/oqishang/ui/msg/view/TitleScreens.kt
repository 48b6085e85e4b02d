/*
 * A screen that is only a TitleActivity titled 消息.
 */
package cc.topop.oqishang.ui.msg.view

import cc.topop.oqishang.ui.TitleActivity

class NotificationActivity : TitleActivity("消息")
