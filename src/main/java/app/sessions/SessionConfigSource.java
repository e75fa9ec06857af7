package app.sessions;

import U2.t_2;

public interface SessionConfigSource {

    abstract class DefaultImpls {
        /**
         * Default does no loading and returns t_2.a at once, without using the continuation.
         */
        public static Object loadConfig(SessionConfigSource sessionConfigSource, Y2.d_2 continuation) {
            return t_2.a;
        }
    }

    Boolean getSessionEnabled();

    q3.a_2 getSessionRestartTimeout();

    Double getSamplingRate();

    Object loadConfig(Y2.d_2 continuation);
}
