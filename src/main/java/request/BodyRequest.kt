package request

import okhttp3.RequestBody

/** A request under construction that carries a body. */
class BodyRequest {
    var body: RequestBody? = null
        private set

    fun setRequestBody(body: RequestBody) {
        this.body = body
    }
}
