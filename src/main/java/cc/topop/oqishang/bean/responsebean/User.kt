package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

/** A user; `gold` is the balance in fen, `points` the cookies (小饼干), `energy` the energy value. */
data class User(
    var id: Long = 0,
    var level: Int = 0,
    var gold: Long = 0,
    var mobile: String? = null,
    var image: String? = null,
    var nickname: String? = null,
    var points: Long = 0,
    var energy: Long = 0
) : Serializable
