package unnamed

import kotlinx.serialization.Serializable

/**
 * Private to this file; serialized form holds one field, errors, listing Issue entries.
 */
@Serializable
private class AmadeusErrorList(val errors: List<Issue>)
