/*
 * Plain value holder for one FAQ entry; both sort fields default to 0.
 */
package aero.maldivian.app.api.models

data class FAQQuestion(
    val id: Int,
    val title: String,
    val content_body: String,
    val category: String,
    val sort_order: Int = 0,
    val category_sort: Int = 0
)
