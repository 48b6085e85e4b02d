/*
 * Declares the post-detail screen as a TitleActivity that is given only its title.
 */
package cc.topop.oqishang.ui.post.view.activity

import cc.topop.oqishang.ui.TitleActivity

class PostDetailActivity2 : TitleActivity("帖子详情")
