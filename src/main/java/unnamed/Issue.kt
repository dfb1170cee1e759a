package unnamed

import kotlinx.serialization.Serializable

/**
 * One entry of an Amadeus error body; a key that the entry lacks takes its default.
 */
@Serializable
data class Issue(
    val status: Int = 0,
    val code: Int = 0,
    val title: String = "",
    val detail: String = ""
)
