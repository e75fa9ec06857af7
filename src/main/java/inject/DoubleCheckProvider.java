/*
 * Wraps a Provider so the first result its delegate returns is cached and handed back on every
 * later call. A sentinel object marks the state before any instance has been created.
 */
package inject;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider delegate) {
        Preconditions.requireNonNullValue(delegate);
        // A provider that is already wrapped is returned as is, avoiding a second caching layer.
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
    }

    private static Object assertSame(Object previous, Object newInstance) {
        // A re-entrant get during delegate.get() can store a value first, and a different outer
        // result then throws.
        if (previous == UNINITIALIZED || previous == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    // Double-checked lazy initialization; the delegate is released after the first call.
    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = assertSame(this.instance, result);
                    // Clearing the delegate lets it and its dependencies be garbage collected once
                    // the instance is cached.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
