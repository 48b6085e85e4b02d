package cache

import java.util.concurrent.ConcurrentHashMap

/** A memory cache of answers, each kept for its own time (ms) after it was put. */
object CacheStore {
    private class Entry(val value: Any, val expiresAt: Long)

    private val entries = ConcurrentHashMap<String, Entry>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = live(key)?.value as T?

    fun isCached(key: String): Boolean = live(key) != null

    fun put(key: String, value: Any, expireTime: Long) {
        entries[key] = Entry(value, System.currentTimeMillis() + expireTime)
    }

    private fun live(key: String): Entry? {
        val entry = entries[key] ?: return null
        if (entry.expiresAt > System.currentTimeMillis()) return entry
        entries.remove(key, entry)
        return null
    }
}
