package cc.topop.oqishang.data.db.entity

/** A search word the user ran (table search_history). */
data class SearchHistory(val query: String)

/** The lock (protect) and selling state of one cabinet item, as last changed here (table cabinet_info). */
data class CabinetInfo(val cabinet_id: String, val is_protect: Boolean, val is_selling: Boolean)

/** The like state of one machine, as last seen or changed here (table gacha_info). */
data class GachaInfo(val gacha_id: String, val gacha_like: Boolean, val gacha_like_count: Int)
