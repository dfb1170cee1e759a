/*
 * Form parameters whose keys are fixed per subclass, so callers supply only the value.
 */
package unnamed

/**
 * A key/value form parameter.
 */
sealed class FormParam private constructor(val key: String, val value: String) {
    /**
     * The private constructor limits the possible keys to these three nested subclasses.
     */
    class GrantType(grantType: String) : FormParam("grant_type", grantType)
    class ClientId(clientId: String) : FormParam("client_id", clientId)
    class ClientSecret(clientSecret: String) : FormParam("client_secret", clientSecret)
}
