/*
 * Typed query parameters for the search use cases; each subclass fixes its key, so callers supply
 * only the value.
 */
package unnamed

/**
 * A key/value query parameter.
 */
sealed class QueryParam private constructor(val key: String, val value: String) {
    /**
     * Private constructor limits parameters to these subclasses, each fixing its query key.
     */
    class Keyword(keyword: String) : QueryParam("keyword", keyword)
    class SubType(subType: String) : QueryParam("subType", subType)
    class CountryCode(countryCode: String) : QueryParam("countryCode", countryCode)
    /**
     * Max(10) holds the value "10".
     */
    class Max(max: Int) : QueryParam("max", max.toString())
}
