/*
 * Result status, where success defaults to true and errors to null.
 */
package aero.maldivian.app.api.models

data class BaseResponse(
  val success: Boolean = true,
  val errors: String? = null
)
