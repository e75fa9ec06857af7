package app.sessions;

/**
 * Each get() asks all four providers again and builds a new SessionInitiator.
 */
public final class SessionsFactory implements H2.b_2 {

    private final T2.a_2 appProvider;

    private final T2.a_2 backgroundDispatcherProvider;

    private final T2.a_2 blockingDispatcherProvider;

    private final T2.a_2 settingsProvider;

    public SessionsFactory(T2.a_2 appProvider, T2.a_2 backgroundDispatcherProvider, T2.a_2 blockingDispatcherProvider, T2.a_2 settingsProvider) {
        this.appProvider = appProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.blockingDispatcherProvider = blockingDispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SessionsFactory create(T2.a_2 appProvider, T2.a_2 backgroundDispatcherProvider, T2.a_2 blockingDispatcherProvider, T2.a_2 settingsProvider) {
        return new SessionsFactory(appProvider, backgroundDispatcherProvider, blockingDispatcherProvider, settingsProvider);
    }

    /**
     * The background dispatcher comes before the blocking dispatcher. Both have the same type, so
     * a swap still compiles.
     */
    public static SessionInitiator createSessionInitiator(W1.f_2 app, Y2.g_2 backgroundDispatcher, Y2.g_2 blockingDispatcher, y2.e_2 settings) {
        return new SessionInitiator(app, backgroundDispatcher, blockingDispatcher, settings);
    }

    @Override
    public SessionInitiator get() {
        // The casts are unchecked at compile time. A provider yielding the wrong type fails here
        // with ClassCastException.
        return createSessionInitiator((W1.f_2) this.appProvider.get(), (Y2.g_2) this.backgroundDispatcherProvider.get(), (Y2.g_2) this.blockingDispatcherProvider.get(), (y2.e_2) this.settingsProvider.get());
    }
}
