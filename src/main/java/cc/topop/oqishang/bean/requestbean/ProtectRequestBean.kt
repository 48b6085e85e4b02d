package cc.topop.oqishang.bean.requestbean

/** Locks (`protect`) or unlocks a cabinet item against selling. */
data class ProtectRequestBean(var id: Long = 0, var protect: Boolean = false)
