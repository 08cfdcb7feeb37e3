/*
 * Process-wide holder of the authorization state, kept both in an in-memory cache and in Storage.
 * getInstance hands out one shared AuthClient through a weak reference, so a new one is built
 * after the old one is garbage collected. getOrLoadState reads Storage lazily on first use.
 * applyAuthorizationResponse and applyTokenResponse change that state and write it back through
 * saveState, which writes Storage before updating the cache.
 */
package app.auth;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import app.oauth.AuthorizationException;
import app.oauth.AuthorizationResponse;
import app.oauth.AuthorizationService;
import app.oauth.AuthorizationState;
import app.oauth.TokenResponse;
import app.storage.Storage;

public class AuthClient {
    public static final AtomicReference<WeakReference<AuthClient>> instanceRef = new AtomicReference<>(new WeakReference(null));
    public final Storage storage;
    public final AtomicReference<AuthorizationState> cachedState;
    public AuthorizationService configuration;

    public static AuthClient getInstance(Context applicationContext) {
        AuthClient authClient = (AuthClient) ((WeakReference) instanceRef.get()).get();
        if (authClient == null) {
            // Uses the application context rather than the caller's, so the shared instance holds
            // no reference to a shorter-lived context.
            authClient = new AuthClient(applicationContext.getApplicationContext());
            instanceRef.set(new WeakReference(authClient));
        }
        return authClient;
    }

    public final AuthorizationState readStoredState() {
        return storage.loadState();
    }

    public final void writeStoredState(AuthorizationState authorizationState) {
        storage.storeState(authorizationState);
    }

    public AuthClient(Context context) {
        this.storage = new Storage(context);
        this.cachedState = new AtomicReference();
        this.configuration = new AuthorizationService(context);
    }

    public AuthorizationService getConfiguration() {
        return this.configuration;
    }

    public AuthorizationState getOrLoadState() {
        if (this.cachedState.get() == null) {
            AuthorizationState readStoredState = readStoredState();
            // If another thread filled the cache in the meantime, compareAndSet fails and the
            // state that thread stored is returned below instead.
            if (this.cachedState.compareAndSet(null, readStoredState)) {
                return readStoredState;
            }
        }
        return (AuthorizationState) this.cachedState.get();
    }

    public AuthorizationState saveState(AuthorizationState newState) {
        writeStoredState(newState);
        this.cachedState.set(newState);
        return newState;
    }

    public AuthorizationState applyAuthorizationResponse(AuthorizationResponse resp, AuthorizationException ex) {
        AuthorizationState current = getOrLoadState();
        // Changes the cached object in place, then persists it, so the same instance stays cached.
        current.updateAuthorization(resp, ex);
        return saveState(current);
    }

    public AuthorizationState applyTokenResponse(TokenResponse resp, AuthorizationException ex) {
        AuthorizationState current = getOrLoadState();
        current.updateTokenResponse(resp, ex);
        return saveState(current);
    }
}
