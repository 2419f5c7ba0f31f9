package aero.maldivian.app

import aero.maldivian.app.api.ContentMemoryCache
import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.stub.StandInServer

import android.content.Intent
import android.os.Looper
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import java.time.Duration
import java.net.URI
import java.net.URL
import java.net.URLEncoder

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app under Robolectric against the stand-in server, which starts once per JVM on an
 * ephemeral port of this machine; the app's base-URL settings point at it before the Application
 * starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            if (System.getProperty("API_BASEURL") == null) {
                val server = StandInServer().start()
                System.setProperty("API_BASEURL", server.apiUrl)
                System.setProperty("API_DXAPI", server.dxapiUrl)
            }
        }

        /** Runs the main looper until the condition holds, while background work goes on. */
        fun settle(timeoutMillis: Long = 10_000, condition: () -> Boolean = { false }): Boolean {
            val end = System.currentTimeMillis() + timeoutMillis
            while (System.currentTimeMillis() < end) {
                // The looper's clock moves on with real time, so frames and delayed posts run too.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (condition()) return true
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return condition()
        }

        fun nav(activity: FragmentActivity) = activity.findNavController(R.id.navhost)

        /** The fragment the nav host shows now. */
        fun shown(activity: FragmentActivity): Fragment? =
            activity.supportFragmentManager.findFragmentById(R.id.navhost)!!.childFragmentManager.primaryNavigationFragment

        /** The dialog of that class shown on the activity or in its nav host, once it has a view. */
        inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? {
            settle(2_000) { find<T>(activity)?.view != null }
            return find<T>(activity)
        }

        inline fun <reified T : DialogFragment> find(activity: FragmentActivity): T? =
            fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }

        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The value the LiveData holds once it has one that meets the condition. */
        fun <T> LiveData<T>.await(condition: (T) -> Boolean = { true }): T? {
            val observer = Observer<T> {}
            observeForever(observer)
            settle { value?.let(condition) == true }
            removeObserver(observer)
            return value
        }

        /** The intent an activity was last started with, unwrapped from a chooser. */
        fun started(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity?.let {
            if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT) else it
        }

        /** The texts of the shown views under the root, in layout order. */
        fun texts(root: View): List<String> = when {
            root.visibility != View.VISIBLE -> emptyList()
            root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
            root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** Plays the renderer of the page last loaded into the WebView: each bridge call goes to the handler. */
        fun playPage(webView: WebView) {
            val shadow = shadowOf(webView)
            val handler = shadow.getJavascriptInterface("Q2MobileInterface") as aero.maldivian.app.api.models.JSInterfaceEventHandler
            bridgeCalls(shadow.lastLoadDataWithBaseURL.data).forEach { handler.postMessage(it) }
        }

        /**
         * The JSON argument of each Q2MobileInterface.postMessage('...') that a page's scripts make,
         * or with clicks, that its links make when clicked.
         */
        fun bridgeCalls(html: String, clicks: Boolean = false): List<String> =
            Regex((if (clicks) "onclick=\"" else "<script>") + "Q2MobileInterface\\.postMessage\\('([^'\\\\]*+(?:\\\\.[^'\\\\]*+)*+)'\\)")
                .findAll(html.replace("&quot;", "\"")).map { it.groupValues[1].replace("\\'", "'").replace("\\\\", "\\") }.toList()

        /**
         * Submits the form of the page last loaded into the WebView, with its hidden fields and the
         * given ones, and returns the page that answers.
         */
        fun submit(webView: WebView, fields: Map<String, String>): String {
            val page = shadowOf(webView).lastLoadDataWithBaseURL
            val action = Regex("<form action=\"([^\"]+)\"").find(page.data)!!.groupValues[1]
            val hidden = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(page.data)
                .associate { it.groupValues[1] to it.groupValues[2] }
            val query = (hidden + fields).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
            return URI(page.baseUrl).resolve(action).toURL().let { URL("$it?$query") }.readText()
        }

        /**
         * Starts a request in the activity, closes the activity before the reply can come, then
         * lets the reply arrive: nothing may fail on the closed screen. An error that reaches the
         * main thread ends the app on a device; here it is recorded.
         */
        fun leaveWhileLoading(controller: ActivityController<out FragmentActivity>, start: (FragmentActivity) -> Unit) {
            val main = Thread.currentThread()
            val handler = main.uncaughtExceptionHandler
            val crashes = mutableListOf<Throwable>()
            main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
            try {
                start(controller.get())
                controller.get().supportFragmentManager.findFragmentById(R.id.navhost)!!.childFragmentManager.executePendingTransactions()
                controller.pause().stop().destroy()
                settle(1_000)
            } finally {
                main.uncaughtExceptionHandler = handler
            }
            assertEquals(emptyList<Throwable>(), crashes)
        }

        /** Clicks the first shown view under the root whose text is the given one. */
        fun click(root: View, text: String) {
            fun find(v: View): View? = when {
                v.visibility != View.VISIBLE -> null
                v is TextView && v.text.toString() == text -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            settle(2_000) { find(root) != null }
            // The click goes to the view itself or to the nearest one around it that takes clicks.
            var target = find(root) ?: throw AssertionError("no view shows $text")
            while (!target.isClickable && target.parent is View) target = target.parent as View
            assertTrue(target.performClick())
            settle(200)
        }
    }

    /**
     * The process state that outlives a test under Robolectric (a real start begins without it):
     * the queued refreshes (disposed, so that none still running lands in the next test's database)
     * and their pending removals, the cached schedules, the snackbar queue and the booking flag.
     */
    @After
    fun resetProcessState() {
        ContentQueue::class.java.getDeclaredField("network_tasks").apply { isAccessible = true }.let {
            (it.get(null) as MutableMap<*, *>).apply { values.toList().forEach { task -> (task as Disposable).dispose() } }.clear()
        }
        ContentMemoryCache::class.java.getDeclaredField("cache\$delegate").apply { isAccessible = true }.let { (it.get(null) as Lazy<*>).value as LruCache<*, *> }.evictAll()
        ContentRepo.snackStack.clear()
        ContentQueue.booking_made = false
        // Drops the delayed task removals too, which would otherwise remove the next test's tasks.
        Schedulers.shutdown()
        Schedulers.start()
    }
}
