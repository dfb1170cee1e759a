/*
 * A stand-in for the Amadeus for Developers test API, which this machine cannot reach. It serves
 * the token, location search and city search calls on loopback, and computes every answer from
 * the request and the records in stubs/locations.csv.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves on localhost at [port], 0 for any free port; [clientId] and [clientSecret] are the one
 * client that it issues tokens to.
 */
class AmadeusStandIn(
    port: Int,
    private val clientId: String = DEFAULT_CLIENT_ID,
    private val clientSecret: String = DEFAULT_CLIENT_SECRET,
    dataFile: File = File("stubs/locations.csv"),
) {
    companion object {
        const val DEFAULT_CLIENT_ID = "stand-in-client-id"
        const val DEFAULT_CLIENT_SECRET = "stand-in-client-secret"
    }

    /**
     * One line of the data file, its fields in the order of the file's header.
     */
    private class Record(line: String) {
        private val fields = line.split(";")
        val subType = fields[0]
        val iataCode = fields[1]
        val name = fields[2]
        val cityCode = fields[3]
        val cityName = fields[4]
        val countryCode = fields[5]
        val countryName = fields[6]
        val regionCode = fields[7]
        val stateCode = fields[8]
        val timeZoneOffset = fields[9]
        val latitude = fields[10].toDouble()
        val longitude = fields[11].toDouble()
        val travelersScore = fields[12].toLong()
    }

    private val records = dataFile.readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { Record(it) }
    /**
     * Tokens stay valid for the server's lifetime and never expire, although expires_in says 1799;
     * real Amadeus tokens stop working once that time has passed.
     */
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val hostUrl get() = "http://localhost:${server.address.port}"

    init {
        server.createContext("/v1/security/oauth2/token") { exchange -> exchange.serve { issueToken(it) } }
        // HttpServer routes by longest path prefix. So a GET on a location's self link lands here
        // and is treated as a search, answering 400 without a keyword, whereas the real API
        // returns that one location; city searches go to their own longer context.
        server.createContext("/v1/reference-data/locations") { exchange ->
            exchange.serve { if (authorized(it)) searchLocations(it) }
        }
        server.createContext("/v1/reference-data/locations/cities") { exchange ->
            exchange.serve { if (authorized(it)) searchCities(it) }
        }
    }

    fun start() = server.start()

    private fun issueToken(exchange: HttpExchange) {
        val form = parameters(exchange.requestBody.readBytes().decodeToString())
        if (exchange.requestMethod != "POST" || form["grant_type"] != "client_credentials" ||
            form["client_id"] != clientId || form["client_secret"] != clientSecret
        ) {
            return exchange.sendError(401, 38187, "Invalid parameters", "Client credentials are invalid")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens.add(token)
        exchange.send(200, buildJsonObject {
            put("type", "amadeusOAuth2Token")
            put("username", "developer@localhost")
            put("application_name", "stand-in")
            put("client_id", clientId)
            put("token_type", "Bearer")
            put("access_token", token)
            put("expires_in", 1799)
            put("state", "approved")
            put("scope", "")
        })
    }

    private fun authorized(exchange: HttpExchange): Boolean {
        val header = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        if (header.startsWith("Bearer ") && header.removePrefix("Bearer ") in tokens) return true
        exchange.sendError(401, 38192, "Invalid access token", "The access token provided is not valid")
        return false
    }

    /**
     * The records of the asked subTypes whose name or IATA code starts with the keyword.
     */
    private fun searchLocations(exchange: HttpExchange) {
        // Paging parameters such as page[limit] and page[offset], which the real location search
        // accepts, are ignored here, so every match comes back.
        val query = parameters(exchange.requestURI.rawQuery)
        val keyword = keyword(exchange, query) ?: return
        val subTypes = query["subType"].orEmpty().uppercase().split(",")
        val found = records.filter {
            it.subType in subTypes &&
                (it.name.startsWith(keyword, ignoreCase = true) || it.iataCode.startsWith(keyword, ignoreCase = true))
        }
        exchange.sendCollection(found) { record ->
            val id = record.subType.first() + record.iataCode
            put("type", "location")
            put("subType", record.subType)
            put("name", record.name)
            put("detailedName", "${record.cityName}/${record.countryCode}:${record.name}")
            put("id", id)
            putJsonObject("self") {
                put("href", "$hostUrl/v1/reference-data/locations/$id")
                putJsonArray("methods") { add("GET") }
            }
            put("timeZoneOffset", record.timeZoneOffset)
            put("iataCode", record.iataCode)
            putGeoCode(record)
            putJsonObject("address") {
                put("cityName", record.cityName)
                put("cityCode", record.cityCode)
                put("countryName", record.countryName)
                put("countryCode", record.countryCode)
                put("regionCode", record.regionCode)
            }
            putJsonObject("analytics") {
                putJsonObject("travelers") { put("score", record.travelersScore) }
            }
        }
    }

    /**
     * The cities of the asked country whose name starts with the keyword, at most max of them.
     */
    private fun searchCities(exchange: HttpExchange) {
        val query = parameters(exchange.requestURI.rawQuery)
        val keyword = keyword(exchange, query) ?: return
        val countryCode = query["countryCode"]
        val found = records.filter {
            it.subType == "CITY" && it.name.startsWith(keyword, ignoreCase = true) &&
                (countryCode == null || it.countryCode.equals(countryCode, ignoreCase = true))
        }.take(query["max"]?.toIntOrNull() ?: Int.MAX_VALUE)
        exchange.sendCollection(found) { record ->
            put("type", "location")
            put("subType", "city")
            put("name", record.name)
            put("iataCode", record.iataCode)
            putJsonObject("address") {
                put("countryCode", record.countryCode)
                if (record.stateCode.isNotEmpty()) put("stateCode", record.stateCode)
            }
            putGeoCode(record)
        }
    }

    private fun keyword(exchange: HttpExchange, query: Map<String, String>): String? {
        val keyword = query["keyword"]
        if (keyword.isNullOrEmpty()) {
            exchange.sendError(400, 32171, "MANDATORY DATA MISSING", "Missing mandatory query parameter", "keyword")
            return null
        }
        return keyword
    }

    private fun JsonObjectBuilder.putGeoCode(record: Record) = putJsonObject("geoCode") {
        put("latitude", record.latitude)
        put("longitude", record.longitude)
    }

    private fun HttpExchange.sendCollection(
        found: List<Record>,
        write: JsonObjectBuilder.(Record) -> Unit,
    ) = send(200, buildJsonObject {
        putJsonObject("meta") {
            put("count", found.size)
            putJsonObject("links") { put("self", "$hostUrl$requestURI") }
        }
        putJsonArray("data") { found.forEach { addJsonObject { write(it) } } }
    })

    private fun HttpExchange.sendError(status: Int, code: Int, title: String, detail: String, parameter: String? = null) =
        send(status, buildJsonObject {
            putJsonArray("errors") {
                addJsonObject {
                    put("status", status)
                    put("code", code)
                    put("title", title)
                    put("detail", detail)
                    parameter?.let { putJsonObject("source") { put("parameter", it) } }
                }
            }
        })

    private fun HttpExchange.send(status: Int, body: JsonObject) {
        val bytes = body.toString().encodeToByteArray()
        responseHeaders.add("Content-Type", "application/vnd.amadeus+json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun parameters(text: String?): Map<String, String> = text.orEmpty().split("&")
        .filter { it.isNotEmpty() }
        .associate {
            val (key, value) = (it.split("=", limit = 2) + "").map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
            key to value
        }

    private fun <T> HttpExchange.serve(block: (HttpExchange) -> T) = try { block(this) } finally { close() }
}

/**
 * Starts the stand-in on the port given as the first argument, 8089 by default. The system
 * properties amadeus.client.id and amadeus.client.secret set its one client.
 */
fun main(args: Array<String>) {
    val standIn = AmadeusStandIn(
        port = args.firstOrNull()?.toInt() ?: 8089,
        clientId = System.getProperty("amadeus.client.id", AmadeusStandIn.DEFAULT_CLIENT_ID),
        clientSecret = System.getProperty("amadeus.client.secret", AmadeusStandIn.DEFAULT_CLIENT_SECRET),
    )
    standIn.start()
    println("Amadeus stand-in listening at ${standIn.hostUrl}")
}
