package app.sessions;

import h3.p_2;

import java.util.Map;

public interface ConfigFetcher {
    /**
     * Takes separate success and failure callbacks plus a continuation. The result is an untyped
     * Object.
     */
    Object fetch(Map map, p_2 onSuccess, p_2 onFailure, Y2.d_2 continuation);
}
