package cc.topop.oqishang.bean.responsebean

/** A home card: `detail` is a [Machine] for MACHINE cards and a [Box] for YIFAN cards. */
data class HomeCard(val type: HomeCardType? = null, val detail: Any? = null)
