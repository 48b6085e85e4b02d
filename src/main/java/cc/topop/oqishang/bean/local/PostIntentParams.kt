package cc.topop.oqishang.bean.local

import java.io.Serializable

/** Extras of the post screens: the topic to pre-fill, or the title of the toy to share. */
data class PostIntentParams(var topic: String? = null, var title: String? = null) : Serializable {
    companion object {
        const val INTENT_KEY_PARAMS = "INTENT_KEY_PARAMS"
    }
}
