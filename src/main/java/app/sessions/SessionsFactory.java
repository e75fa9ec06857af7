/*
 * Dagger factory that builds a new SessionInitiator on every get call from four providers: the
 * app, the background and blocking coroutine contexts, and the sessions settings. The static
 * create and createSessionInitiator methods let callers build the factory or the initiator without
 * holding an instance.
 */
package app.sessions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.settings.SessionsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SessionsFactory implements Factory {

    private final Provider appProvider;

    private final Provider backgroundDispatcherProvider;

    private final Provider blockingDispatcherProvider;

    private final Provider settingsProvider;

    public SessionsFactory(Provider appProvider, Provider backgroundDispatcherProvider, Provider blockingDispatcherProvider, Provider settingsProvider) {
        this.appProvider = appProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.blockingDispatcherProvider = blockingDispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionsFactory create(Provider appProvider, Provider backgroundDispatcherProvider, Provider blockingDispatcherProvider, Provider settingsProvider) {
        return new SessionsFactory(appProvider, backgroundDispatcherProvider, blockingDispatcherProvider, settingsProvider);
    }

    public static SessionInitiator createSessionInitiator(FirebaseApp app, CoroutineContext backgroundDispatcher, CoroutineContext blockingDispatcher, SessionsSettings settings) {
        return new SessionInitiator(app, backgroundDispatcher, blockingDispatcher, settings);
    }

    @Override
    public SessionInitiator get() {
        // Providers are queried in parameter order on each call, and their results are cast
        // unchecked, so a provider of the wrong type fails here with ClassCastException.
        return createSessionInitiator((FirebaseApp) this.appProvider.get(), (CoroutineContext) this.backgroundDispatcherProvider.get(), (CoroutineContext) this.blockingDispatcherProvider.get(), (SessionsSettings) this.settingsProvider.get());
    }
}
