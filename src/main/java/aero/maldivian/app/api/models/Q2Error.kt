/*
 * Error payload with one @Expose message field that defaults to a generic error text.
 */
package aero.maldivian.app.api.models

import com.google.gson.annotations.Expose

data class Q2Error (
    @Expose val error: String = "General Application Error Occured"
)
