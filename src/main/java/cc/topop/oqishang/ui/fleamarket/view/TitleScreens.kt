/*
 * Three screens that differ only in the title passed to TitleActivity.
 */
package cc.topop.oqishang.ui.fleamarket.view

import cc.topop.oqishang.ui.TitleActivity

class MyToysStoreActivity : TitleActivity("我的小铺")
class PostSaleCenterActivity : TitleActivity("寄售市场")
class UserToysStoreActivity2 : TitleActivity("TA的小铺")
