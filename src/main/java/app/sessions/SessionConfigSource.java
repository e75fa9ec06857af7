package app.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigSource {

    abstract class DefaultImpls {
        /**
         * Default does no loading and returns Unit.INSTANCE at once, without using the continuation.
         */
        public static Object loadConfig(SessionConfigSource sessionConfigSource, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }

    Boolean getSessionEnabled();

    /** The raw value of a kotlin.time.Duration, which Java cannot box. */
    Long getSessionRestartTimeout();

    Double getSamplingRate();

    Object loadConfig(Continuation continuation);
}
