package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Private to this file; serialized form holds one field, errors, listing Issue entries.
 */
@Serializable
private class AmadeusErrorList(val errors: List<Issue>)

/**
 * Decodes an Amadeus error body into its issues; keys that Issue does not hold, such as source,
 * are skipped.
 */
internal fun decodeIssues(text: String): List<Issue> =
    errorJson.decodeFromString(AmadeusErrorList.serializer(), text).errors

private val errorJson = Json { ignoreUnknownKeys = true }
