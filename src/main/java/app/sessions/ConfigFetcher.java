/*
 * Declares one Kotlin suspend-style fetch that takes a map, success and failure callbacks, and a
 * continuation.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public interface ConfigFetcher {
    Object fetch(Map map, Function2 onSuccess, Function2 onFailure, Continuation continuation);
}
