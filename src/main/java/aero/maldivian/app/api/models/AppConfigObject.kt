/*
 * Immutable entry pairing app_key with app_value as strings; data-class equality and copy cover
 * all four fields.
 */
package aero.maldivian.app.api.models

data class AppConfigObject(
    val id: Int,
    val app_key: String,
    val app_value: String,
    val updated_on: String
)
