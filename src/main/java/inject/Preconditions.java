/*
 * Static null checks that return the checked reference so they can be used inline, each throwing
 * its own exception type and message on null.
 */
package inject;

public abstract class Preconditions {
    /**
     * Throws IllegalStateException naming the type, for example "java.lang.String must be set".
     */
    public static void requireSet(Object reference, Class type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNullValue(Object reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static Object checkProvidesNotNull(Object reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
