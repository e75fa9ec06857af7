/*
 * Marker Provider subtype with no extra methods, implemented by InstanceFactory.
 */
package inject;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
