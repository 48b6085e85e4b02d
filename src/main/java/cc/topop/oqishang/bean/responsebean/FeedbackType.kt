package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

/** A kind of feedback or report the user picks. */
data class FeedbackType(var id: Int? = null, var name: String = "") : Serializable
