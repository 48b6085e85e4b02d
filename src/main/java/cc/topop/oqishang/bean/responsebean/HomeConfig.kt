package cc.topop.oqishang.bean.responsebean

/** Home settings: `key_words` are the hot searches. */
data class HomeConfig(var key_words: List<String> = emptyList())
