/*
 * External link with a URL and a display mode, defaulting to an empty URL and "popup".
 */
package aero.maldivian.app.api.models

import com.google.gson.annotations.Expose

data class Q2ExternalLink (
    @Expose val url: String = "",
    @Expose val mode: String = "popup"
)
