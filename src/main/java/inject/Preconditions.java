package inject;

public abstract class Preconditions {
    public static void requireSet(Object param, Class clzz) {
        if (param == null) {
            throw new IllegalStateException(clzz.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNullValue(Object param) {
        if (param != null) {
            return param;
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
