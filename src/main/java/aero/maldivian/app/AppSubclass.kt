package aero.maldivian.app

/**
 * Top-level const, so the compiler inlines it wherever it is referenced.
 */
const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
