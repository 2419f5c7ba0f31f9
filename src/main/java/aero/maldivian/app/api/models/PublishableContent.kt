/*
 * Title, optional subtitle, publication flag and sort order shared by publishable content.
 */
package aero.maldivian.app.api.models

interface PublishableContent {
    val title: String
    val subtitle: String?
    val published: Boolean
    val sort_order: Int
}
