package cc.topop.oqishang.bean.responsebean

import cc.topop.oqishang.bean.local.BlockTitle

/** A titled list block: `items` are [Machine]s for "machine" blocks and [Box]es for "yifan" blocks. */
data class Blocks(val type: String = "", val title: BlockTitle? = null, val items: List<Any> = emptyList())
