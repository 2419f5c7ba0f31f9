package aero.maldivian.app

import android.webkit.WebView

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Remembers every WebView a page is loaded into, so a test can play the renderer of one the app
 * keeps off screen.
 */
@Implements(WebView::class)
class PageTrackingWebView : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        loaded.add(webView)
    }

    companion object {
        val loaded = mutableListOf<WebView>()
    }
}
