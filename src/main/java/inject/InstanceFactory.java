/*
 * Provider that always returns the one fixed, non-null instance given to of.
 */
package inject;

public final class InstanceFactory implements ScopedProvider {
    private static final InstanceFactory EMPTY = new InstanceFactory(null);
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static ScopedProvider of(Object instance) {
        // A null instance is rejected with a NullPointerException carrying this message.
        return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
