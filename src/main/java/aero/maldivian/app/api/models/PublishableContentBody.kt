/*
 * Banner, body, date, optional image and optional action text and URL for content with a detail
 * view.
 */
package aero.maldivian.app.api.models

interface PublishableContentBody {
    val banner_image: String
    val content_image: String?
    val content_body: String
    val content_action_text: String?
    val content_action_url: String?
    val content_date: String
}
