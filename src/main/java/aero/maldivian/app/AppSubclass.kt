package aero.maldivian.app

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.PreferenceUtils
import android.app.Application
import com.onesignal.OneSignal

/**
 * Top-level const, so the compiler inlines it wherever it is referenced.
 */
const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

/**
 * Opens the database, sets the preference defaults and asks for the remote ones, starts push and
 * refreshes the content caches before any screen opens.
 */
class AppSubclass : Application() {
    override fun onCreate() {
        super.onCreate()
        ContentRepo.init(this)
        PreferenceUtils.init(this)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        ContentRepo.updateSecondaryCaches()
    }
}
