/*
 * A full-screen dialog that shows a promotion or an article as HTML in a WebView. onViewCreated
 * reads both from FragmentPromotionArgs, prefers the promo, and dismisses at once if neither is
 * present. When the item lacks its body, setPromoBody or setArticleBody asks ContentRepo to
 * refresh and watches the matching database row with a five-second limit. setBody then hides the
 * progress overlay, sets the toolbar title and loads the generated HTML. If nothing arrives in
 * time, an error dialog is shown and the fragment is dismissed.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.APPBAR_CONFIGURATION
import aero.maldivian.app.R
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.databinding.FragmentPromotionBinding
import aero.maldivian.app.utils.constructWebviewHTML
import aero.maldivian.app.utils.launch
import aero.maldivian.app.utils.observeOnceTimeLimited

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import java.util.concurrent.TimeUnit

class FragmentPromotion : BaseDialogFragment() {
    private var _binding: FragmentPromotionBinding? = null
    private val binding get() = _binding!!
    /**
     * Built in onViewCreated; it is lateinit, so the timeout paths depend on onViewCreated having
     * run first.
     */
    private lateinit var errorDialog: AlertDialog.Builder

    /**
     * A loading label; setBody later replaces the toolbar title once content is available.
     */
    override fun getTitle(): String {
        return getString(R.string.loading)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPromotionBinding.inflate(inflater, container, false)
        
        //set up toolbar
        binding.navtoolbar.toolbar.setupWithNavController(findNavController(), APPBAR_CONFIGURATION)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get args
        val promo = FragmentPromotionArgs.fromBundle(requireArguments()).promo
        val article = FragmentPromotionArgs.fromBundle(requireArguments()).article

        //set up progress overlay
        binding.progressOverlay.setTitle(getString(R.string.loading))
        binding.progressOverlay.playAnimation()
        errorDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.invalid_content)
            .setPositiveButton(R.string.dismiss) { dialog, _ -> dialog.dismiss() }
        //set up webview
        //set js etc
        with(binding.promoBody.settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            // Makes the WebView load resources from the network instead of its cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        //custom webviewclient to open clicked links outside the webview
        binding.promoBody.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)).launch(
                    this@FragmentPromotion.context!!)
                // Returning true for every URL, null included, means the WebView never navigates
                // away from the loaded page; non-null links go to an external ACTION_VIEW intent.
                return true
            }
        }

        when {
            // When both arguments are set, the promo is shown and the article is ignored.
            promo != null -> setPromoBody(promo)   //if promo object passed into fragment, submit it

            article != null -> setArticleBody(article)

            else-> dismiss()
        }

    }

    private fun setArticleBody(article: Article) {
        when {
            //if article already has body, this root is already a single fetch article itself so just go
            article.content_body.isNotEmpty() -> { setBody(article) }

            else -> {
                //fetch single article and populate
                ContentRepo.fetchSingleArticle(article.id)
                // The fetch is started first, and then the local row for this id is observed once
                // with a 5000 ms limit; the null branch covers the case where no article turned
                // up.
                ContentRepo.db.getArticleById(article.id).observeOnceTimeLimited(viewLifecycleOwner,
                                         TimeUnit.SECONDS.toMillis(5)) { populatedArticle ->
                    if (populatedArticle!=null) { setBody(populatedArticle)}
                    else Handler(Looper.getMainLooper()).post {
                        //nothing within 5 secs: show error dialog and close
                        errorDialog.show()
                        // Runs inside a main-looper post, so both the dialog and the dismissal
                        // happen on the UI thread.
                        dismiss()
                    }
                }
            }
        }
    }

    private fun setPromoBody(promo: Promotion) {
        when {
            // Promos use isBlank, so a body of only whitespace counts as missing, while articles
            // use isNotEmpty, so an article body of only whitespace is loaded as it is.
            promo.content_body.isBlank() -> {
                //refresh promo cache and populate
                ContentRepo.updatePromoCache()
                // Unlike the article path, this refreshes the whole promo cache rather than one
                // item, then watches the row for promo.id with the same 5000 ms limit.
                ContentRepo.db.getPromoById(promo.id).observeOnceTimeLimited(viewLifecycleOwner,
                    TimeUnit.SECONDS.toMillis(5)) { populatedPromo ->
                    if (populatedPromo!=null) { setBody(populatedPromo)}
                    else Handler(Looper.getMainLooper()).post {
                        //nothing within 5 secs: show error dialog and close
                        errorDialog.show()
                        dismiss()
                    }
                }
            }

            else -> { setBody(promo) }
        }
    }


    /**
     * Takes either model as Any; constructWebviewHTML builds the page from it, and the toolbar
     * title depends on which model it is.
     */
    private fun setBody(body: Any) {
        binding.progressOverlay.visibility = View.GONE
        view?.findViewById<Toolbar>(R.id.toolbar)?.title =
            if (body is Article) body.title else getString(R.string.promotion)
        // The base URL lets relative links and assets in the generated HTML resolve against it,
        // and the null history URL is passed through as the last argument.
        binding.promoBody.loadDataWithBaseURL(
            "https://appadmin.example/",
            constructWebviewHTML(requireContext(), body),
            "text/html", "UTF-8", null)
    }
}
