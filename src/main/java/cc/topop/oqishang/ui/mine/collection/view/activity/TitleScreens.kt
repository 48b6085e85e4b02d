/*
 * Three screens, each only a TitleActivity with a fixed title.
 */
package cc.topop.oqishang.ui.mine.collection.view.activity

import cc.topop.oqishang.ui.TitleActivity

class MineCollectionActivity : TitleActivity("我的收藏")
class OqsSimilarActivity : TitleActivity("相似推荐")
class YiFanRelateActivity : TitleActivity("相关推荐")
