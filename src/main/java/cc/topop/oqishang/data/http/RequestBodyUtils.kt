/*
 * These extensions serialize an object, or key-value pairs, to JSON with a new Gson instance and
 * attach the text as a JSON request body.
 */
package cc.topop.oqishang.data.http

import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody
import request.BodyRequest
import request.MediaTypes

fun BodyRequest.setJsonBody(body: Any) {
    val bodyJson = Gson().toJson(body)
    setRequestBody(bodyJson.toRequestBody(MediaTypes.INSTANCE.json()))
}

fun BodyRequest.setJsonPairsBody(vararg body: Pair<String, Any?>) {
    // If two pairs share a key, the later value wins, as with mapOf.
    val bodyJson = Gson().toJson(mapOf(*body))
    setRequestBody(bodyJson.toRequestBody(MediaTypes.INSTANCE.json()))
}
