/*
 * Wraps a non-null encoding name as a value object compared by name alone.
 */
package app.transport;

public final class Encoding {

    private final String name;

    private Encoding(String name) {
        // Null is rejected up front, so equals and hashCode can use name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Encoding) {
            return this.name.equals(((Encoding) obj).name);
        }
        return false;
    }

    public int hashCode() {
        // XOR with 1000003 keeps equal names on equal hashes, e.g. two Encoding.of("x") calls.
        return this.name.hashCode() ^ 1000003;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
