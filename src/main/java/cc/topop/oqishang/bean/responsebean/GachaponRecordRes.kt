package cc.topop.oqishang.bean.responsebean

/** Who drew what from a gacha machine, newest first; `created_at` in seconds. */
data class GachaponRecordRes(var records: List<Record> = emptyList()) {
    data class Record(var nickname: String = "", var product_name: String = "", var created_at: Long = 0)
}
