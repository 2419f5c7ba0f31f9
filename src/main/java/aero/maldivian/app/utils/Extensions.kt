/*
 * Collects app-wide extension helpers for unit conversion, launching intents, parsing dates,
 * reading JSON, observing LiveData, and setting up views and WebViews. The WebView helpers share
 * one loading path: fromCacheOrAsset reads a file from the cache directory first and from bundled
 * assets second, and both constructWebviewHTML and injectCustomJS go through it. enableStuff
 * installs a client that injects a script and toggles the progress overlay, so it only affects
 * pages loaded after it is called. Date helpers use SimpleDateFormat patterns for local strings
 * and ThreeTen Instant for ISO-8601 instants, and on failure they return the input, null or a
 * default instead of throwing.
 */
package aero.maldivian.app.utils

import aero.maldivian.app.R
import aero.maldivian.app.api.models.JSInterfaceEventHandler
import aero.maldivian.app.views.ProgressOverlay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

val Int.dp: Int
    get() {
        // Divides by the screen density and truncates, so 300 at density 3.0 gives 100.
        return (this / Resources.getSystem().displayMetrics.density).toInt()
    }

val Int.px: Int
    get() {
        // Multiplies by the density and truncates toward zero, so 100 at density 2.625 gives 262;
        // getPx keeps the fraction.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

/**
 * dp in pixels of this screen, as a Float for drawing.
 */
fun getPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

val String.encoded: String
    get() {
        // Percent-encodes every character outside Uri's unreserved set, so "a b" becomes "a%20b".
        return Uri.encode(this)
    }

val Int.bool: Boolean
    get() {
        // Only positive values are true; zero and negatives are false.
        return this > 0
    }

fun Intent.launchTop(c: Context) {
    // Brings an existing instance of the target activity forward instead of stacking a new one,
    // and NEW_TASK lets a non-activity context start it; the start then goes through launch's
    // chooser.
    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    launch(c)
}

fun Intent.launch(c: Context) {
    // Always wraps the intent in a system chooser titled "Select App" rather than starting it
    // directly.
    c.startActivity(Intent.createChooser(this, "Select App"))
}

fun Intent.start(c: Context) {
    c.startActivity(this)
}

fun Intent.fadeIn(c: Context) {
    // Starts with the navigation default enter and exit animations instead of the system
    // transition.
    c.startActivity(
        this, ActivityOptionsCompat
            .makeCustomAnimation(
                c,
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_exit_anim
            ).toBundle()
    )
}

fun Context.isRedirectUriRegistered(redirectUri: Uri): Boolean {
    val resolveIntent = Intent()
    // Limiting the query to this app's own package makes the result true only when one of its
    // activities accepts a browsable VIEW for the URI.
    resolveIntent.setPackage(packageName)
    resolveIntent.action = Intent.ACTION_VIEW
    resolveIntent.addCategory(Intent.CATEGORY_BROWSABLE)
    resolveIntent.data = redirectUri
    val resolveInfo = packageManager.queryIntentActivities(resolveIntent, 0)
    return resolveInfo.isNotEmpty()
}

fun vibrate(context: Context, duration: Long){
    try {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and up needs a VibrationEffect; older releases fall back to the duration-only
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(duration)
        }
    } catch (e: Exception) {
        // Any failure, such as a missing vibrate permission or service, is printed and the call is
        // skipped.
        e.printStackTrace()
    }
}

fun Context.readAssetFile(filename: String): String {
    try {
        // use closes the stream even when reading throws; a missing or unreadable asset yields an
        // empty string.
        return assets.open(filename).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    }
}

fun String.trimPunct(): String{
    // \p{P} matches any Unicode punctuation, so "  hi, there! " loses the comma and bang and trims
    // to "hi there".
    val regex = "\\p{P}".toRegex()
    return regex.replace(this, "").trim()
}

fun constructWebviewHTML(context: Context, data: Any): String{
    // The single quotes around the placeholder are replaced too, so the JSON lands unquoted in the
    // page; serializeNulls keeps null fields as explicit nulls.
    return context.fromCacheOrAsset("webview.html").replace(
        "'{json-string}'",
        GsonBuilder().serializeNulls().create().toJson(data)
    )
}

fun String.toDaysAgoDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): String {
    val formatter = SimpleDateFormat(formatString, Locale.getDefault())
    return try {
        // A parse that yields null throws here and is caught like a format error, so any
        // unparsable input is returned unchanged.
        DateUtils.getRelativeTimeSpanString(formatter.parse(this)!!.time).toString()
    } catch (e: Exception) {
        this
    }
}

fun String?.toNiceDate(formatString: String = "yyyy/MM/dd HH:mm", relative: Boolean = false): String{
    return try {
        Log.d("dateParse", this ?: "null")
        // Instant.parse accepts only ISO-8601 instants with a zone designator; anything else, or
        // null, falls to the catch.
        val d = Instant.parse(this!!)
        if(relative) DateUtils.getRelativeTimeSpanString(d.toEpochMilli()).toString() else d.atZone(
            ZoneId.systemDefault()
        ).format(DateTimeFormatter.ofPattern(formatString))
    }catch (e: Exception){
        e.printStackTrace()
        // On failure the raw input is shown, or "n/a" when it was null.
        this ?: "n/a"
    }
}

fun String.coerceToDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    val formatter = SimpleDateFormat(formatString, Locale.getDefault())
    return try {
        // Any mismatch with the pattern returns null instead of throwing.
        formatter.parse(this)!!
    } catch (e: Exception) {
        null
    }
}

fun Date.toFormattedString(formatString: String = "yyyy-MM-dd HH:mm:ss"): String{
    return SimpleDateFormat(formatString, Locale.getDefault()).format(this)
}

inline fun <reified T>Resources.readJSON(res: Int): T{
    // T::class.java carries no type arguments, so generic targets lose their element types here.
    return Gson().fromJson(openRawResource(res).bufferedReader().use { it.readText() }, T::class.java)
}

/**
 * An anonymous TypeToken subclass keeps the full generic Type, type arguments included, for Gson.
 */
inline fun <reified T> genericType(): Type = object: TypeToken<T>() {}.type

// Missing bounds are open; unparsable dates count as within range.
fun withinDateRangeInstant(startDate: String?, endDate: String?): Boolean {
    return try{
        val now = Instant.now()
        val s = if (startDate != null) Instant.parse(startDate) else null
        val e = if (endDate != null) Instant.parse(endDate) else null
        // True unless the start lies in the future or the end lies in the past.
        !((s != null && s.isAfter(now)) || (e != null && e.isBefore(now)))
    }catch (e: Exception){
        e.printStackTrace()
        true
    }
}

/**
 * Delivers the first non-null value, or null once timeLimitMillis passes without one, then
 * detaches itself.
 */
fun <T> LiveData<T>.observeOnceTimeLimited(
    lifecycleOwner: LifecycleOwner,
    timeLimitMillis: Long,
    observer: Observer<T?>
) {
    observe(
        lifecycleOwner,
        object : Observer<T?> {

            // Set by the timer so that the next onChanged passes even a null value through.
            var expired = false

            // Subscribes as the observer is built, so the countdown starts at registration;
            // results arrive on the main thread, where LiveData callbacks also run.
            val timer = Observable.timer(timeLimitMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        expired = true
                        // Routes the timeout through the same path as a real value, so the caller
                        // gets null exactly once and cleanup happens in one place.
                        onChanged(null)
                    },
                    {
                        expired = true
                        it.printStackTrace()
                    }
                )

            init {
                // The timer ends with the owner, so it neither holds it nor hands null to a
                // destroyed screen.
                lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.dispose()
                })
            }

            override fun onChanged(t: T?) {
                // Null values before expiry are ignored, so the observer stays attached until real
                // data or the timeout.
                if (t != null || expired) {
                    observer.onChanged(t)
                    if (!timer.isDisposed){
                        timer.dispose()
                    }
                    // Removing this wrapper ensures later emissions do not reach the caller.
                    removeObserver(this)
                }
            }
        }
    )
}

/**
 * With attachToRoot true the returned view is this parent, not the inflated layout.
 */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = true) =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun Snackbar.withColor(@ColorRes colorRes: Int): Snackbar {
    // Resolves the color resource against the Snackbar's context and returns this for chaining.
    this.view.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    return this
}

fun AppCompatTextView.tintCompoundDrawable(color: Int) {
    compoundDrawables?.let {
        it.forEach { drawable ->
            drawable?.let { mDrawable ->
                DrawableCompat.setTint(DrawableCompat.wrap(mDrawable.mutate()), color)
            }
        }
    }
}

@SuppressLint("WrongConstant")
fun View.hideKeyboard() {
    val token: IBinder? = windowToken
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard regardless of how it was shown.
    imm.hideSoftInputFromWindow(token, 0)
}


fun View.showKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.enableStuff(interfaceHandler: JSInterfaceEventHandler? = null, overviewMode: Boolean = true, progressOverlay: ProgressOverlay? = null, checkinRequest: Boolean = false){
    // These settings apply on every call; the JS bridge, cookies and client below are set up only
    // when a handler is given.
    settings.domStorageEnabled = true
    settings.javaScriptEnabled = true
    settings.userAgentString =
        "Mozilla/5.0 (Linux; Android 7.0; SM-G930V Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36"
    settings.loadWithOverviewMode = overviewMode
    if(interfaceHandler != null){
        // Third-party cookies are enabled only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
        // Page scripts reach the handler under the name Q2MobileInterface.
        addJavascriptInterface(interfaceHandler, "Q2MobileInterface")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Check-in pages get ssci-min.js and all others custommobile.js, injected once
                // each page finishes loading.
                if(checkinRequest){
                    view?.injectCustomJS("ssci-min.js")
                }else{
                    view?.injectCustomJS("custommobile.js")
                }
                progressOverlay?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown on every page start and hidden in onPageFinished, so redirects flash it
                // again.
                progressOverlay?.visibility = View.VISIBLE
            }
        }
    }
}

fun WebView.injectCustomJS(assetName: String){
    // A javascript: URL runs the script inside the page that is currently loaded.
    loadUrl("javascript:" + context.fromCacheOrAsset(assetName))
}

fun Context.fromCacheOrAsset(filename: String): String{
    return try {
        // A copy in the cache directory overrides the bundled asset; a missing cache file throws
        // an IOException and falls back to the asset.
        File(cacheDir, filename).readText()
    } catch (e: IOException) {
        readAssetFile(filename)
    }
}

fun WebView.printContents(){
    // Get a PrintManager instance
    (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).apply {
        // Prints the WebView's current document as a job named "Itenary" with default print
        // attributes.
        print("Itenary", createPrintDocumentAdapter("Itenary"), PrintAttributes.Builder().build())
    }
}

fun ImageView.load(url: String, requestOptions: RequestOptions = RequestOptions(), listener: ((Drawable)->Unit)? = null){
    Glide.with(context).load(url).apply(requestOptions).addListener(object: RequestListener<Drawable>{
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide carry on with its usual failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The caller's listener sees the drawable first, and returning false still lets Glide
            // set it into the view.
            listener?.invoke(resource!!)
            return false
        }

    }).into(this)
}

fun View.flipFlopVisibility(){
    // Always ends VISIBLE; a view that was already visible passes through GONE within the same
    // call.
    visibility = View.GONE
    visibility = View.VISIBLE
}
