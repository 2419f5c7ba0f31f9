package aero.maldivian.app.api.models

/**
 * Requires implementers to expose created_at and updated_at as strings.
 */
interface TimestampedContent {
    val created_at: String
    val updated_at: String
}
