/*
 * Holds one passenger's details as plain strings, with birth and document expiry dates split into
 * separate day, month and year fields.
 */
package aero.maldivian.app.api.models

/**
 * Every parameter has an empty-string default, so an instance can be built with no arguments and
 * any missing field reads as empty rather than null.
 */
data class Q2Pax (
    val PaxType: String = "",
    val TitleCode: String = "",
    val LastName: String = "",
    val FirstName: String = "",
    val DateOfBirthDateDay: String = "",
    val DateOfBirthDateMonth: String = "",
    val DateOfBirthDateYear: String = "",
    val Gender: String = "",
    val Nationality: String = "",
    val DocumentType: String = "",
    val DocumentNumber: String = "",
    val DocumentIssuingCountry: String = "",
    val DocumentExpiryDateDateDay: String = "",
    val DocumentExpiryDateDateMonth: String = "",
    val DocumentExpiryDateDateYear: String = "",
    val Email: String = "",
    val PhoneMobileCode: String = "",
    val PhoneMobile: String = ""
)
