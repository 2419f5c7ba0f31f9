/*
 * Wraps the app's default SharedPreferences as string settings. They start from built-in values
 * and are then overwritten from the server. init must run before any read or write: it binds
 * prefs, writes the defaults, and starts two background requests. When those requests return,
 * their results replace the config keys and APP_MIN_VER.
 */
package aero.maldivian.app.api

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.schedulers.Schedulers

object PreferenceUtils {
    private val TAG = "PreferenceUtil"
    /**
     * Stays null until init is called; both accessors throw while it is null.
     */
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        initdefaultPrefs()
        refreshRemotePrefs()
    }

    fun getPreference(name: String, default: String): String {
        if (prefs == null) throw Exception("Preferences must be initialized")

        prefs?.apply {
            // Names are trimmed on both read and write, so " APP_MIN_VER" and "APP_MIN_VER" refer
            // to the same key.
            return getString(name.trim(), null) ?: default
        }

        return default
    }

    fun setPreferenceIfNotEmpty(name: String, value: String) {
        if (prefs == null) throw Exception("Preferences must be initialized")

        // Writes the value unconditionally, empty strings included; apply persists it
        // asynchronously.
        prefs?.edit()?.putString(name.trim(), value)?.apply()
    }

    /**
     * Runs on every init and overwrites whatever a previous refresh stored, until the new refresh
     * responses arrive.
     */
    private fun initdefaultPrefs() {
        //register all default values
        setPreferenceIfNotEmpty("APP_MIN_VER", "6")
        setPreferenceIfNotEmpty("CHECKIN_OPEN_INT", "2880")
        setPreferenceIfNotEmpty("CHECKIN_CLOSE_INT", "240")

        setPreferenceIfNotEmpty("CHECKIN_OPEN_DOM", "720")
        setPreferenceIfNotEmpty("CHECKIN_CLOSE_DOM", "240")
    }

    fun refreshRemotePrefs() {
        // The two requests are independent and both can write APP_MIN_VER. Whichever response is
        // handled later decides the stored value.
        AeroAPI.Factory.getApi().listConfigs()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it != null) {
                    for (x in it) {
                        setPreferenceIfNotEmpty(x.app_key, x.app_value)
                    }
                }
            }, {
                it.printStackTrace()
            })

        AeroAPI.Factory.getApi().listAppChannels()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it != null) {
                    for (x in it) {
                        // The match is case-insensitive on both fields; if several channels match,
                        // the last one in the list wins.
                        if (x.bundle_id.equals("aero.maldivian.app", true)
                            && x.platform.equals("android", true)) {
                            setPreferenceIfNotEmpty("APP_MIN_VER", x.min_version)
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })
    }
}
