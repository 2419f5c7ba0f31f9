/*
 * Holds fixed sample instances of the API models as top-level values, one each for a ticketing
 * agent, a promotion, a magazine, an article and an alert. The magazine and the article are linked
 * by id, and the other samples are independent of each other. Several timestamp fields are blank
 * and many optional fields are null, so anything built from these samples has to cope with missing
 * values. The HTML bodies contain inline images, with different sizing styles in the promotion and
 * the article.
 */
package aero.maldivian.app.api

import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.api.models.TicketingAgent

/**
 * Only the phone, email and web contacts are filled; the five messaging and social contact fields
 * are null, so any code that shows contacts must accept null for each of them.
 */
val MOCK_agent = TicketingAgent(
    id = 12,
    name = "ABCXYZ Travel & Ticketing",
    banner_image = "https://maldivesindependent.com/files/2014/12/STO.jpg",
    street_address_1 = "3rd floor",
    street_address_2 = "STO Tower",
    street_address_3 = "K. Male'",
    location_lat = 12.12412,
    location_lng = 74.1241231,
    contact_phone = "+960 300 0000",
    contact_email = "reservation@travel-agency.example",
    contact_web = "http://travel-agency.example",
    contact_facebook = null,
    contact_twitter = null,
    contact_whatsapp = null,
    contact_viber = null,
    contact_telegram = null
)

/**
 * The action text and action URL are set together as a pair. content_body is HTML whose image is
 * styled to full width. start_date is null while end_date is a non-null blank string, so the two
 * absent dates differ in type.
 */
val MOCK_promo = Promotion(
    id = 1,
    created_at = "",
    updated_at = "",
    title = "Direct Flights to Bangkok",
    subtitle = "Sample promotion subtitle",
    published = true,
    banner_image = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    content_body = "<p>Direct Flights to Bangkok. Return Fare Starting from $318.00<br>\nBaggage Allowance 40KG<br>\nTravel validity until 26th October&nbsp;2019<br>\n*Conditions Apply</p><p><img alt=\"\" src=\"https://airline.example/assets/images/Bangkok Ad 800 x 800 pixels.jpg\" style=\"width:100%;\"></p>",
    content_action_text = "Book Now",
    content_action_url = "http://airline.example/blah/blah",
    content_image = "https://airline.example/assets/images/AD(1).png",
    content_date = "",
    start_date = null,
    end_date = ""
)

/**
 * id 1 matches the magazine of MOCK_article below.
 */
val MOCK_magazine = Magazine(
    id = 1,
    banner_image = "https://s3.envato.com/files/20469767/screenshot1.jpg",
    created_at = "",
    updated_at = "",
    title = "Sample Publication",
    subtitle = "Sample Publication Subtitle",
    published = true
)

/**
 * Belongs to MOCK_magazine through magazine = 1. The image width and height are fixed in the HTML.
 */
val MOCK_article = Article(
    id = 1,
    magazine = 1,
    created_at = "",
    updated_at = "",
    title = "Perfect holiday for you and your family",
    subtitle = "Sample promotion subtitle",
    published = true,
    banner_image = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    content_image = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    content_action_text = null,
    content_action_url = null,
    content_date = "",
    content_body = "<p>Direct Flights to Bangkok. Return Fare Starting from $318.00<br>\nBaggage Allowance 40KG<br>\nTravel validity until 26th October&nbsp;2019<br>\n*Conditions Apply</p><p>" +
            "<img alt=\"\" src=\"https://airline.example/assets/images/Bangkok Ad 800 x 800 pixels.jpg\" " +
            "style=\"height:800px; width:800px\"></p>",
    author = "Sample Author"
)

/**
 * created_at and updated_at are the same string, so this sample alert has no span between them.
 */
val MOCK_ALERT = Alert(
    id = 1,
    created_at = "2020-02-20 22:12.12 am",
    updated_at = "2020-02-20 22:12.12 am",
    segment = "",
    push_title = "test alert",
    push_body = "this is a test alert",
    channel = null,
    content_id = null,
    url = null,
    read = false
)
