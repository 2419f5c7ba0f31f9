/*
 * Immutable value holder whose data-class equality, hashCode and copy cover all five fields,
 * updated_on included as plain text.
 */
package aero.maldivian.app.api.models

data class AppChannel(
    val id: Int,
    val platform: String,
    val bundle_id: String,
    val min_version: String,
    val updated_on: String
)
