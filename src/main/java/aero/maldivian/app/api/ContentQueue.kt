/*
 * Tracks running network subscriptions by key, so the same request is not started twice. Callers
 * check taskExists, register the Disposable with addTask, and call disposeTask once the work ends.
 * Removal and disposal happen later on the timer's scheduler thread, so the key stays registered,
 * and taskExists stays true, until the delay has passed.
 */
package aero.maldivian.app.api

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ContentQueue {
    var booking_made = false
    /**
     * The map is concurrent because removals run on the timer's scheduler thread, while additions
     * come from the calling threads.
     */
    private val network_tasks = ConcurrentHashMap<String, Disposable>()

    fun taskExists(key: String): Boolean {
        val check = network_tasks.containsKey(key)
        if (check) {
            Log.d("CONTENT_CACHE", "Task ${key} exists. Skipping")
        }
        return check
    }

    fun addTask(key: String, task: Disposable) {
        Log.d("CONTENT_CACHE", "Task ${key} added")
        // A second add under the same key replaces the stored Disposable without disposing the
        // earlier one.
        network_tasks.put(key, task)
    }

    /**
     * Removal waits delayMillis (5 s by default), so taskExists keeps returning true for that
     * window and repeat requests are skipped.
     */
    fun disposeTask(key: String, delayMillis: Long = TimeUnit.SECONDS.toMillis(5L)) {
        Observable
            .timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribe({
                try {
                    val removedTask = network_tasks.remove(key)
                    // remove returns null when the key is absent or an earlier timer already
                    // removed it, so a repeated disposeTask does nothing but log.
                    if (removedTask != null && !removedTask.isDisposed) {
                        removedTask.dispose()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }finally {
                    Log.d("CONTENT_CACHE", "Task ${key} disposed")
                }
            }, {
                it.printStackTrace()
            })
    }

    fun disposeTaskImmediate(key: String) {
        // A zero delay still goes through the timer, so the key is removed asynchronously and may
        // still be present right after this returns.
        disposeTask(key, 0L)
    }
}
