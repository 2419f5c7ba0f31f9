/*
 * Keeps up to ten values in memory under string keys. Each value is stored with the time it was
 * put and the expiry that was in force at that moment. get returns the value, cast to the caller's
 * type, while it is younger than its expiry, and removes it once it is older; put replaces any
 * earlier entry under the same key.
 */
package aero.maldivian.app.api

import android.util.Log
import android.util.LruCache
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ContentMemoryCache {
    private val cache by lazy {
        // With the default sizeOf each entry counts as one, so the eleventh distinct put evicts
        // the least recently used entry.
        LruCache<String, TimedCacheObject>(10)
    }
    /**
     * TimedCacheObject copies this value when an entry is built, so setExpiry only affects entries
     * put afterwards.
     */
    private var DEFAULT_EXPIRY = TimeUnit.MINUTES.toMillis(3L)

    operator fun <T> get(key: String): T? {
        if (cache.get(key) != null) {

            // Example: an entry put at 1,000,000 ms with an expiry of 180,000 is still returned at
            // 1,180,000, because the difference equals the expiry and is not greater; at 1,180,001
            // it is removed.
            if (Calendar.getInstance().timeInMillis - cache.get(key).inserted > cache.get(key).expiry) {
                Log.d("CONTENT_CACHE", "${key} expired so expunged")
                cache.remove(key)
            } else {
                Log.d("CONTENT_CACHE", "${key} from cache")
                return cache.get(key).data as T?
            }
        } else {
            Log.d("CONTENT_CACHE", "${key} not found")
        }
        return null
    }

    fun put(key: String, data: Any) {
        Log.d("CONTENT_CACHE", "${key} inserted")
        cache.put(key, TimedCacheObject(data = data))
    }

    fun setExpiry(expiry: Long) {
        DEFAULT_EXPIRY = expiry
    }

    private data class TimedCacheObject(
        val expiry: Long = DEFAULT_EXPIRY,
        val inserted: Long = Calendar.getInstance().timeInMillis,
        val data: Any
    ) {
    }
}
