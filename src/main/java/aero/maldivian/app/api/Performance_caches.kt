package aero.maldivian.app.api

import io.reactivex.disposables.Disposable

/**
 * Registers this subscription under key, so ContentQueue.taskExists(key) is true until disposeTask
 * removes it.
 */
fun Disposable.queueTask(key: String) {
    ContentQueue.addTask(key, this)
}
