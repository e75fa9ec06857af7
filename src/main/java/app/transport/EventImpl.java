/*
 * Concrete Event that requires a payload and a priority and keeps an optional integer code. The
 * constructor accepts an event context and product data but does not store them, and their getters
 * return null. Equality and hashing use code, payload and priority, and compare against any Event
 * subclass.
 */
package app.transport;

final class EventImpl extends Event {

    private final Integer code;

    private final Object payload;

    private final Priority priority;

    EventImpl(Integer code, Object payload, Priority priority, EventContext eventContext, ProductData productData) {
        this.code = code;
        // A null payload or priority throws NullPointerException, so equals and hashCode can call
        // methods on them unguarded, while code may stay null.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override // app.transport.Event
    public Integer getCode() {
        return this.code;
    }

    @Override // app.transport.Event
    public ProductData getProductData() {
        return null;
    }

    @Override // app.transport.Event
    public Object getPayload() {
        return this.payload;
    }

    @Override // app.transport.Event
    public Priority getPriority() {
        return this.priority;
    }

    @Override // app.transport.Event
    public EventContext getEventContext() {
        return null;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            // A null code matches a null code and nothing else, and payload and priority are
            // compared through the other event's getters.
            if ((code == null ? event.getCode() == null : code.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                event.getEventContext();
                event.getProductData();
            } else {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    /**
     * A null code counts as 0 before the first XOR, so an event without a code hashes as if
     * code.hashCode() were 0.
     */
    public int hashCode() {
        // -721379959 is 1000003 * 1000003 after overflow, folding in the two always-null fields
        return ((((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * (-721379959);
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=null, eventContext=null}";
    }
}
