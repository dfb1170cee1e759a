/*
 * Builds the error side of CallResult from either an error body or a thrown exception, so every
 * failure reaches callers as issues.
 */
package unnamed

/**
 * The errors that a call gave instead of its value.
 */
data class AmadeusError(val issues: List<Issue>) {
    companion object {
        /**
         * Text that is no Amadeus error body becomes a single issue carrying that text.
         */
        fun fromErrorJsonString(text: String): AmadeusError = try {
            AmadeusError(decodeIssues(text))
        } catch (e: IllegalArgumentException) {
            AmadeusError(listOf(Issue(title = "UNREADABLE ERROR BODY", detail = text)))
        }

        /**
         * An anonymous class has no simple name, giving an empty title; a null message gives an
         * empty detail.
         */
        fun fromException(throwable: Throwable): AmadeusError =
            AmadeusError(
                listOf(Issue(title = throwable::class.simpleName.orEmpty(), detail = throwable.message.orEmpty()))
            )
    }
}
