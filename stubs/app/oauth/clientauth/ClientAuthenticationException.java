// Stand-in for the OAuth client's ClientAuthenticationException: client credentials for the token
// endpoint cannot be built.
package app.oauth.clientauth;

public class ClientAuthenticationException extends Exception {
}
