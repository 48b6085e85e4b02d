package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

/** A user; `gold` is the balance in fen. */
data class User(
    var id: Long = 0,
    var level: Int = 0,
    var gold: Long = 0,
    var mobile: String? = null,
    var image: String? = null
) : Serializable
