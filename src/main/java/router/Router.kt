package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Matches a link against URL patterns such as "oqishang://machine/:EGG_ID". Host and path segments
 * must be equal, a ":name" segment takes any value and becomes the intent extra "name" (an Int
 * when the value is one, else a String); query parameters become String extras.
 */
class Router private constructor(private val context: Context, private val routes: Map<String, Class<*>>) {

    fun match(url: String): RouteRequest? {
        val uri = Uri.parse(url)
        val segments = uri.segments()
        for ((pattern, target) in routes) {
            val p = Uri.parse(pattern)
            val patternSegments = p.segments()
            if (p.scheme != uri.scheme || patternSegments.size != segments.size) continue
            val intent = Intent(context, target)
            val matched = patternSegments.indices.all { i ->
                val name = patternSegments[i]
                when {
                    name.startsWith(":") -> true.also {
                        val value = segments[i]
                        value.toIntOrNull()?.let { intent.putExtra(name.substring(1), it) }
                            ?: intent.putExtra(name.substring(1), value)
                    }
                    else -> name == segments[i]
                }
            }
            if (!matched) continue
            uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
            return RouteRequest(context, intent)
        }
        return null
    }

    private fun Uri.segments(): List<String> = listOfNotNull(host?.takeIf { it.isNotEmpty() }) + pathSegments

    companion object {
        fun create(context: Context, routes: Map<String, Class<*>>) = Router(context, routes)
    }
}

/** A matched link: the intent for its screen, which the caller may add to before opening it. */
class RouteRequest(private val context: Context, private val intent: Intent) {

    fun withIntent(block: (Intent) -> Unit): RouteRequest = apply { block(intent) }

    fun open() {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
