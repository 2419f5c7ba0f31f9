/*
 * Request body pairing the enc string with enct, which defaults to 1.
 */
package aero.maldivian.app.api.models

data class BaseBody(
  val enc: String,
  val enct: Int = 1
)
