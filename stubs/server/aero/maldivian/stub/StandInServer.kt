// Stand-in server for the app's two back ends, which cannot be reached here. Under /api/ it answers
// the content API from content.json; under /dxapi/ it is a plain stand-in of the booking engine (the
// real one is a whole reservation system): it keeps bookings and a timetable from the same file, and
// its pages talk to the app through the Q2MobileInterface bridge as the real engine's pages do.
// The launcher and the tests start it in-process; README.md names the command that runs it alone.
package aero.maldivian.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Serves both back ends from one HttpServer. Any exception from a handler becomes a 400 page
 * carrying the exception's message, for example a missing query parameter, an unparsable date, or
 * two airports with no flight between them. Bookings live only in the in-memory map: it is seeded
 * from content.json at construction and changed by cancel, check-in and confirm, so each new
 * instance starts from the file again. Dates use the JVM's default time zone, day offsets count
 * from today's midnight, and every timetable flight runs every day.
 */
class StandInServer(port: Int = 0) {
    private val gson = Gson()
    private val content = javaClass.getResourceAsStream("/content.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val airports = content.getAsJsonArray("airports").map { it.asJsonObject }
    private val timetable = content.getAsJsonArray("timetable").map { it.asJsonObject }
    private val bookings = LinkedHashMap<String, Booking>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Base URL of the content API, for the API_BASEURL setting. */
    val apiUrl get() = "http://127.0.0.1:${server.address.port}/api/"
    /** Base URL of the booking engine, for the API_DXAPI setting. */
    val dxapiUrl get() = "http://127.0.0.1:${server.address.port}/dxapi/"

    private class Segment(val flight: JsonObject, val departure: Date, var checkedIn: Boolean = false)
    private class Booking(val locator: String, val status: String, val counts: List<Int>,
                          val passengers: List<JsonObject>, val segments: List<Segment>, var modified: Date = Date(),
                          var cancelled: Boolean = false)

    init {
        // Bookings of the file fly on the timetable's flights, the given number of days from today.
        content.getAsJsonArray("bookings").map { it.asJsonObject }.forEach { b ->
            val segments = b.getAsJsonArray("segments").map { it.asJsonObject }.map { s ->
                val flight = timetable.first { it.str("flightNumber") == s.str("flightNumber") }
                Segment(flight, departure(flight, day(s.get("days").asInt)))
            }
            val counts = listOf("adults", "children", "infants").map { b.get(it).asInt }
            val booking = Booking(b.str("locator"), b.str("status"), counts,
                b.getAsJsonArray("passengers").map { it.asJsonObject }, segments)
            bookings[booking.locator] = booking
        }
        server.createContext("/api/") { respond(it) { contentApi(it.requestURI.path.removePrefix("/api/")) } }
        server.createContext("/dxapi/") { respond(it) { bookingEngine(it.requestURI.path.removePrefix("/dxapi/"), query(it)) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private class Reply(val status: Int, val type: String, val body: String)

    private fun json(element: JsonElement) = Reply(200, "application/json", gson.toJson(element))
    private fun page(status: Int, title: String, vararg parts: String) = Reply(status, "text/html",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>${parts.joinToString("\n")}</body></html>")
    /** An error page carries its reason alone, which is what the app shows of it. */
    private fun errorPage(status: Int, reason: String) = Reply(status, "text/html", "<p>${esc(reason)}</p>")
    private fun notFound(message: String) = errorPage(404, message)

    private fun respond(exchange: HttpExchange, handler: (HttpExchange) -> Reply) {
        val reply = try {
            handler(exchange)
        } catch (e: Exception) {
            errorPage(400, e.message ?: "")
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8").trim()
        }

    // region content API
    private fun contentApi(path: String): Reply {
        Regex("magazines/(\\d+)/articles").matchEntire(path)?.let { m ->
            val id = m.groupValues[1].toInt()
            if (content.getAsJsonArray("magazines").none { it.asJsonObject.get("id").asInt == id }) return notFound("No magazine $id")
            return json(JsonArray().apply { content.getAsJsonArray("articles").filter { it.asJsonObject.get("magazine").asInt == id }.forEach(::add) })
        }
        Regex("articles/(\\d+)").matchEntire(path)?.let { m ->
            val article = content.getAsJsonArray("articles").firstOrNull { it.asJsonObject.get("id").asInt == m.groupValues[1].toInt() }
            return if (article != null) json(article) else notFound("No article ${m.groupValues[1]}")
        }
        return when (path) {
            "magazines", "promotions", "agents", "faqs", "alerts", "configs", "channels" -> json(content.get(path))
            else -> notFound("No content at $path")
        }
    }
    // endregion

    // region booking engine
    private fun bookingEngine(path: String, q: Map<String, String>): Reply = when (path) {
        "airports" -> json(content.get("airports"))
        "pnr" -> find(q)?.let {
            page(200, "Booking ${it.locator}", itinerary(it),
                if (it.cancelled) "" else "<form action=\"pnr/cancel\" method=\"get\">${hidden(q)}<button>Cancel booking</button></form>",
                bridge("resInfoUpdate", resInfo(it)))
        } ?: notFoundBooking(q)
        "pnr/cancel" -> find(q)?.let { booking ->
            booking.cancelled = true
            booking.modified = Date()
            page(200, "Booking ${booking.locator} cancelled", itinerary(booking), bridge("resInfoUpdate", resInfo(booking)))
        } ?: notFoundBooking(q)
        "checkin" -> find(q)?.let {
            page(200, "Check-in ${it.locator}", itinerary(it),
                "<form action=\"checkin/confirm\" method=\"get\">${hidden(q)}<button>Check in</button></form>",
                bridge("checkInStatus", checkinStatus(it)))
        } ?: notFoundBooking(q)
        "checkin/confirm" -> find(q)?.let { booking ->
            booking.segments.filter { it.departure.after(Date()) }.forEach { it.checkedIn = true }
            booking.modified = Date()
            page(200, "Checked in", itinerary(booking), bridge("checkInStatus", checkinStatus(booking)), bridge("checkInComplete"))
        } ?: notFoundBooking(q)
        "booking" -> bookingPage(q)
        "booking/confirm" -> confirmBooking(q)
        "schedule" -> schedule(q.getValue("from"), q.getValue("to"))
        "status" -> status(q["date"].orEmpty(), q.getValue("flight"))
        else -> notFound("No page at $path")
    }

    private fun find(q: Map<String, String>): Booking? = bookings[q["locator"].orEmpty().uppercase(Locale.ROOT)]
        ?.takeIf { b -> b.passengers.any { it.str("LastName").equals(q["lastName"], ignoreCase = true) } }

    private fun notFoundBooking(q: Map<String, String>) =
        notFound("No booking matches reference ${q["locator"]} and last name ${q["lastName"]}.")

    /** The outbound flight, and the return flight when a return date is asked for. */
    private fun route(q: Map<String, String>): List<Segment> {
        val from = q.getValue("seldcity1")
        val to = q.getValue("selacity1")
        val legs = mutableListOf(from to to to q.getValue("selddate1"))
        if (q["tid"] == "SB" && q["seladate1"] != null) legs.add(to to from to q.getValue("seladate1"))
        return legs.map { (cities, date) ->
            val flight = timetable.firstOrNull { it.str("from") == cities.first && it.str("to") == cities.second }
                ?: throw IllegalArgumentException("No flights from ${cities.first} to ${cities.second}.")
            Segment(flight, departure(flight, SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)!!))
        }
    }

    private fun passengerTypes(q: Map<String, String>): List<String> {
        val adults = (q["seladults"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return List(adults) { "ADT" } + List(q["selchildren"]?.toIntOrNull() ?: 0) { "CHD" } + List(q["selinfants"]?.toIntOrNull() ?: 0) { "INF" }
    }

    private fun bookingPage(q: Map<String, String>): Reply {
        val segments = route(q)
        val types = passengerTypes(q)
        val fields = types.mapIndexed { i, type ->
            "<fieldset id=\"pax${i + 1}\"><legend>$type ${i + 1}</legend>" +
                listOf("FirstName", "LastName", "DocumentNumber").joinToString("") { "<input name=\"${it}_${i + 1}\" placeholder=\"$it\">" } +
                "</fieldset>"
        }.joinToString("")
        // The app answers each request with a saved passenger, which setPaxInfo writes into the form.
        val fill = "<script>var q2libmobile = {core: {setPaxInfo: function (id, pax) { pax = JSON.parse(pax); " +
            "var n = id.split('_').pop(); ['FirstName', 'LastName', 'DocumentNumber'].forEach(function (k) { " +
            "document.getElementsByName(k + '_' + n)[0].value = pax[k]; }); }}};</script>"
        val requests = types.mapIndexed { i, type ->
            bridge("paxInfoRequest", callBackObjectId = (if (type == "INF") "ADT_INF" else type) + "_${i + 1}")
        }
        val rules = JsonObject().apply { addProperty("url", content.str("fare_rules")); addProperty("mode", "external") }
        return page(200, "Your flights", segments.joinToString("") { "<p>${esc(describe(it))}</p>" }, fill,
            "<form action=\"booking/confirm\" method=\"get\">${hidden(q)}$fields<button>Book</button></form>",
            "<a href=\"#\" onclick=\"${esc(call("navigateExternalLink", rules))}\">Fare conditions</a>", *requests.toTypedArray())
    }

    private fun confirmBooking(q: Map<String, String>): Reply {
        val segments = route(q)
        val passengers = passengerTypes(q).mapIndexed { i, type ->
            JsonObject().apply {
                addProperty("PaxType", type)
                listOf("FirstName", "LastName", "DocumentNumber").forEach { addProperty(it, q["${it}_${i + 1}"].orEmpty().uppercase(Locale.ROOT)) }
                addProperty("Nationality", q["selnationality"].orEmpty())
                addProperty("DocumentType", "P")
            }
        }
        require(passengers.all { it.str("FirstName").isNotBlank() && it.str("LastName").isNotBlank() }) { "Every passenger needs a first and a last name." }
        val locator = generateSequence { List(6) { LOCATOR_CHARS.random() }.joinToString("") }.first { it !in bookings }
        val types = passengerTypes(q)
        // Unlike a real reservation system, nothing here is priced, paid for or checked against
        // seats: the booking is stored with status HK as soon as every passenger has a first and a
        // last name.
        val booking = Booking(locator, "HK", listOf("ADT", "CHD", "INF").map { t -> types.count { it == t } }, passengers, segments)
        bookings[locator] = booking
        return page(200, "Booked under $locator", itinerary(booking),
            bridge("paxInfoUpdate", JsonArray().apply { passengers.forEach(::add) }), bridge("resInfoUpdate", resInfo(booking)))
    }

    /** The timetable's flights between the two airports over the coming week, later than now. */
    private fun schedule(from: String, to: String): Reply {
        val flights = timetable.filter { it.str("from") == from && it.str("to") == to }
        val segments = (0..6).flatMap { d -> flights.map { Segment(it, departure(it, day(d))) } }
            .filter { it.departure.after(Date()) }.sortedBy { it.departure }
        return page(200, "Flights from $from to $to", segments.joinToString("") { "<p>${esc(describe(it))}</p>" },
            bridge("scheduleInfoUpdate", JsonArray().apply { segments.forEach { add(segment(it, "", false)) } }))
    }

    /** Scheduled until departure, departed until arrival, arrived after. */
    private fun status(date: String, flightNo: String): Reply {
        val flight = timetable.firstOrNull { it.str("flightNumber") == flightNo } ?: return notFound("No flight $flightNo")
        val dep = departure(flight, if (date.isBlank()) day(0) else SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)!!)
        val arr = arrival(flight, dep)
        val now = Date()
        val (state, at, place) = when {
            now.before(dep) -> Triple("Scheduled", dep, flight.str("from"))
            now.before(arr) -> Triple("Departed", dep, flight.str("from"))
            else -> Triple("Arrived", arr, flight.str("to"))
        }
        val report = JsonObject().apply {
            addProperty("flightStatus", state)
            addProperty("flightLocation", city(place))
            addProperty("statusTime", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(at))
        }
        return page(200, "${flight.str("airlineCode")} $flightNo: $state", bridge("flightStatusInfoUpdate", JsonArray().apply { add(report) }))
    }
    // endregion

    // region pages and bridge data
    private fun bridge(action: String, data: JsonElement? = null, callBackObjectId: String? = null) =
        "<script>${call(action, data, callBackObjectId)}</script>"

    /** The call is written as a JavaScript string literal of the event's JSON. */
    private fun call(action: String, data: JsonElement? = null, callBackObjectId: String? = null): String {
        val event = JsonObject().apply {
            addProperty("action", action)
            callBackObjectId?.let { addProperty("callBackObjectId", it) }
            data?.let { add("data", it) }
        }
        return "Q2MobileInterface.postMessage('${gson.toJson(event).replace("\\", "\\\\").replace("'", "\\'")}')"
    }

    private fun hidden(q: Map<String, String>) = q.entries.joinToString("") { "<input type=\"hidden\" name=\"${esc(it.key)}\" value=\"${esc(it.value)}\">" }

    private fun itinerary(b: Booking) = "<p>Booking ${b.locator}: " + esc(b.passengers.joinToString(", ") { "${it.str("FirstName")} ${it.str("LastName")}" }) + "</p>" +
        b.segments.joinToString("") { "<p>${esc(describe(it))}${if (it.checkedIn) " (checked in)" else ""}</p>" }

    private fun describe(s: Segment) = "${s.flight.str("airlineCode")} ${s.flight.str("flightNumber")} " +
        "${city(s.flight.str("from"))} ${local.format(s.departure)} to ${city(s.flight.str("to"))} ${local.format(arrival(s.flight, s.departure))}"

    private fun resInfo(b: Booking) = JsonObject().apply {
        addProperty("hasBeenCancelled", b.cancelled)
        addProperty("isRefunded", b.cancelled)
        addProperty("primeName", b.passengers.first().str("LastName"))
        addProperty("locator", b.locator)
        addProperty("modificationDate", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(b.modified))
        addProperty("adultCount", b.counts[0])
        addProperty("childCount", b.counts[1])
        addProperty("infantCount", b.counts[2])
        add("itinarary", JsonArray().apply { b.segments.forEach { add(segment(it, b.status, it.checkedIn)) } })
    }

    private fun segment(s: Segment, status: String, checkedIn: Boolean) = JsonObject().apply {
        val f = s.flight
        val arr = arrival(f, s.departure)
        addProperty("airlineCode", f.str("airlineCode"))
        addProperty("flightNumber", f.str("flightNumber"))
        addProperty("beginDate", local.format(s.departure))
        addProperty("beginDateGMT", gmt.format(s.departure))
        addProperty("beginCityCode", f.str("from"))
        addProperty("beginCityName", city(f.str("from")))
        addProperty("endDate", local.format(arr))
        addProperty("endDayIndicator", TimeUnit.MILLISECONDS.toDays(midnight(arr).time - midnight(s.departure).time))
        addProperty("endDateGMT", gmt.format(arr))
        addProperty("endCityCode", f.str("to"))
        addProperty("endCityName", city(f.str("to")))
        addProperty("isFlown", s.departure.before(Date()))
        addProperty("nbrOfStops", f.get("stops").asInt)
        addProperty("flightTime", TimeUnit.MINUTES.toMillis(f.get("minutes").asLong))
        addProperty("aircraftCode", f.str("aircraft"))
        addProperty("statusCode", status)
        addProperty("isWaitlisted", false)
        addProperty("isDeleted", false)
        addProperty("isCheckedIn", checkedIn)
    }

    private fun checkinStatus(b: Booking) = JsonArray().apply {
        b.segments.forEach { s ->
            add(JsonObject().apply {
                addProperty("airlineCode", s.flight.str("airlineCode"))
                addProperty("flightNumber", s.flight.str("flightNumber"))
                addProperty("beginCityCode", s.flight.str("from"))
                addProperty("endCityCode", s.flight.str("to"))
                addProperty("flightStatus", if (s.departure.before(Date())) "Departed" else "Scheduled")
                addProperty("firstPaxCheckInStatus", if (s.checkedIn) "accepted" else "not checked in")
            })
        }
    }
    // endregion

    // region dates
    private val local = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
    private val gmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT") }

    private fun midnight(date: Date) = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun day(offset: Int) = Calendar.getInstance().apply { time = midnight(Date()); add(Calendar.DAY_OF_MONTH, offset) }.time

    private fun departure(flight: JsonObject, day: Date): Date {
        val (h, m) = flight.str("departure").split(":").map { it.toInt() }
        return Calendar.getInstance().apply { time = midnight(day); set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) }.time
    }

    private fun arrival(flight: JsonObject, departure: Date) = Date(departure.time + TimeUnit.MINUTES.toMillis(flight.get("minutes").asLong))
    // endregion

    private fun city(code: String) = airports.firstOrNull { it.str("airport_code") == code }?.str("airport_city") ?: code

    private fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        private val LOCATOR_CHARS = ('A'..'Z') + ('0'..'9')
    }
}

/** Runs the stand-in alone, on the port given (8080 by default), until stopped. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Content API:    ${server.apiUrl}")
    println("Booking engine: ${server.dxapiUrl}")
    Thread.currentThread().join()
}
