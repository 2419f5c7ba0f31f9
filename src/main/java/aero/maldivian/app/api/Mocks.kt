package aero.maldivian.app.api

import aero.maldivian.app.api.models.Alert
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.api.models.Promotion
import aero.maldivian.app.api.models.TicketingAgent

/**
 * Sample agent with placeholder contact details and coordinates.
 */
val MOCK_agent = TicketingAgent(
    id = 12,
    name = "ABCXYZ Travel & Ticketing",
    profileImageUrl = "https://maldivesindependent.com/files/2014/12/STO.jpg",
    address_1 = "3rd floor",
    address_2 = "STO Tower",
    locality = "K. Male'",
    lat = 12.12412,
    lng = 74.1241231,
    phone = "+960 300 0000",
    email = "reservation@travel-agency.example",
    extra_1 = "http://travel-agency.example"
)

/**
 * The rawContent is HTML: text with line breaks followed by an inline image scaled to full width.
 */
val MOCK_promo = Promotion(
    id = 1,
    title = "Direct Flights to Bangkok",
    subTitle = "Sample promotion subtitle",
    promotionImgUrl = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    rawContent = "<p>Direct Flights to Bangkok. Return Fare Starting from $318.00<br>\nBaggage Allowance 40KG<br>\nTravel validity until 26th October&nbsp;2019<br>\n*Conditions Apply</p><p><img alt=\"\" src=\"https://airline.example/assets/images/Bangkok Ad 800 x 800 pixels.jpg\" style=\"width:100%;\"></p>",
    calt1 = "Book Now",
    curl1 = "http://airline.example/blah/blah",
    icon_url = "https://airline.example/assets/images/AD(1).png"
)

/**
 * id 1 matches the mag_id of MOCK_article below.
 */
val MOCK_magazine = Magazine(
    id = 1,
    cvrImgUrl = "https://s3.envato.com/files/20469767/screenshot1.jpg",
    title = "Sample Publication",
    subTitle = "Sample Publication Subtitle"
)

/**
 * Belongs to MOCK_magazine through mag_id = 1. The image width and height are fixed in the HTML.
 */
val MOCK_article = Article(
    id = 1,
    mag_id = 1,
    title = "Perfect holiday for you and your family",
    subTitle = "Sample promotion subtitle",
    articleImgUrl = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    cvrImg = "https://airline.example/assets/images/promotions/Bangkok_Ad_467_x_150_px_1.jpg",
    rawContent = "<p>Direct Flights to Bangkok. Return Fare Starting from $318.00<br>\nBaggage Allowance 40KG<br>\nTravel validity until 26th October&nbsp;2019<br>\n*Conditions Apply</p><p>" +
            "<img alt=\"\" src=\"https://airline.example/assets/images/Bangkok Ad 800 x 800 pixels.jpg\" " +
            "style=\"height:800px; width:800px\"></p>",
    author = "Sample Author"
)

/**
 * start and end are the same string, so this sample alert has no span between them.
 */
val MOCK_ALERT = Alert(
    id = 1,
    start = "2020-02-20 22:12.12 am",
    end = "2020-02-20 22:12.12 am",
    title = "test alert",
    alert_message = "this is a test alert",
    push_message = "push body"
)
