package aero.maldivian.app

import aero.maldivian.app.api.ContentQueue
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.stub.StandInServer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return true
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return condition()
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

        /** The JSON argument of each Q2MobileInterface.postMessage('...') that a page makes. */
        fun bridgeCalls(html: String): List<String> =
            Regex("Q2MobileInterface\\.postMessage\\('((?:[^'\\\\]|\\\\.)*)'\\)").findAll(html)
                .map { it.groupValues[1].replace("\\'", "'").replace("\\\\", "\\") }.toList()
    }

    /**
     * The process state that outlives a test under Robolectric (a real start begins without it):
     * the queued refresh keys, the snackbar queue and the booking flag.
     */
    @After
    fun resetProcessState() {
        ContentQueue::class.java.getDeclaredField("network_tasks").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        ContentRepo.snackStack.clear()
        ContentQueue.booking_made = false
    }
}
