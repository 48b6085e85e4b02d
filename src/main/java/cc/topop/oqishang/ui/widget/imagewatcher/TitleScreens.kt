/*
 * Declares PhotoActivity, a TitleActivity titled 查看图片 with no code of its own.
 */
package cc.topop.oqishang.ui.widget.imagewatcher

import cc.topop.oqishang.ui.TitleActivity

class PhotoActivity : TitleActivity("查看图片")
