/*
 * Keeps the four references it is built with in final fields. The constructor sets them once, so
 * an instance stays tied to one app, one pair of dispatchers and one settings object.
 */
package app.sessions;

import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.settings.SessionsSettings;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds what a session start needs: the app, the background and blocking dispatchers, the settings.
 */
public final class SessionInitiator {
    private final FirebaseApp app;
    private final CoroutineContext backgroundDispatcher;
    private final CoroutineContext blockingDispatcher;
    private final SessionsSettings settings;

    /**
     * Each argument is stored as given, with no null check.
     */
    public SessionInitiator(FirebaseApp app, CoroutineContext backgroundDispatcher, CoroutineContext blockingDispatcher, SessionsSettings settings) {
        this.app = app;
        this.backgroundDispatcher = backgroundDispatcher;
        this.blockingDispatcher = blockingDispatcher;
        this.settings = settings;
    }
}
