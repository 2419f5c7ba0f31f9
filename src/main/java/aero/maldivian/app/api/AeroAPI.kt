/*
 * Declares the content endpoints as Retrofit GET calls whose Gson-parsed bodies arrive as RxJava
 * Observables, and holds one shared client for them. Factory.getApi() and the companion's api
 * return the same lazily built instance. retrofit() wires the client and, from the KDoc, runs
 * calls on the io scheduler. The base URL is read only on first access to the instance, so the
 * system property has to be set before anything touches the API; setting it later changes nothing.
 */
package aero.maldivian.app.api

import aero.maldivian.app.BuildConfig
import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.AppChannel
import aero.maldivian.app.api.models.AppConfigObject
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.FAQQuestion
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.api.models.TicketingAgent

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The content API. Its base URL is the system property API_BASEURL, which defaults to
 * BuildConfig.API_BASEURL.
 */
interface AeroAPI {
    @GET("magazines")
    fun listMagazine(): Observable<List<Magazine>>

    /**
     * Retrofit puts the magazine id into the path, so id 5 requests magazines/5/articles relative
     * to the base URL.
     */
    @GET("magazines/{id}/articles")
    fun listArticle(@Path("id") id: Int): Observable<List<Article>>

    @GET("articles/{id}")
    fun getArticle(@Path("id") id: Int): Observable<Article>

    @GET("promotions")
    fun getPromos(): Observable<List<Promotion>>

    @GET("agents")
    fun listAgent(): Observable<List<TicketingAgent>>

    @GET("faqs")
    fun listFAQ(): Observable<List<FAQQuestion>>

    @GET("alerts")
    fun listAlert(): Observable<List<Alert>>

    @GET("configs")
    fun listConfigs(): Observable<List<AppConfigObject>>

    @GET("channels")
    fun listAppChannels(): Observable<List<AppChannel>>

    object Factory {
        // Returns the companion's instance, so callers of either entry point share one client.
        fun getApi(): AeroAPI = api
    }

    companion object {
        val api: AeroAPI by lazy {
            // Retrofit requires a base URL that ends in "/" and throws otherwise. Kotlin's default
            // lazy is synchronized, so concurrent first callers still get a single instance.
            retrofit(System.getProperty("API_BASEURL", BuildConfig.API_BASEURL)).create(AeroAPI::class.java)
        }
    }
}

/**
 * Calls run on the io scheduler, and every response passes TimeshiftInterceptor, which keeps the
 * drift of the local clock against the server's.
 */
internal fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient.Builder().addInterceptor(TimeshiftInterceptor).build())
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
    .build()
