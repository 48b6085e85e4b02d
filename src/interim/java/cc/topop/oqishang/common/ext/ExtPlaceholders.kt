// TEMPORARY placeholder until ui-base's common.ext members (gachaRuncatching, uploadError, removeBeginWord, removeEndWord, toJson, copy) come into the build
package cc.topop.oqishang.common.ext

fun <T> gachaRuncatching(block: () -> T): T? = runCatching(block).getOrNull()

fun uploadError(error: Throwable) = cc.topop.oqishang.common.utils.TLog.e("uploadError", error.message)

fun removeBeginWord(text: String, word: String): String = text.removePrefix(word)

fun removeEndWord(text: String, word: String): String = text.removeSuffix(word)

fun Any.toJson(): String = cc.topop.oqishang.common.utils.Constants.GLOBAL_GSON.toJson(this)

fun String.copy(context: android.content.Context) =
    (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
        .setPrimaryClip(android.content.ClipData.newPlainText("Label", this))
