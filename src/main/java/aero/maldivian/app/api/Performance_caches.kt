package aero.maldivian.app.api

import io.reactivex.disposables.Disposable

/**
 * Registers task under key, so ContentQueue.taskExists(key) is true until disposeTask
 * removes it.
 */
fun queueTask(task: Disposable, key: String) {
    ContentQueue.addTask(key, task)
}
