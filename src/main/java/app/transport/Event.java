/*
 * Abstract event with a payload and a priority. Both factories build EventImpl with no code,
 * context or product data, differing in priority: DEFAULT versus HIGHEST.
 */
package app.transport;

public abstract class Event {
    public static Event ofTelemetry(Object payload) {
        return new EventImpl(null, payload, Priority.DEFAULT, null, null);
    }

    public static Event ofUrgent(Object payload) {
        return new EventImpl(null, payload, Priority.HIGHEST, null, null);
    }

    public abstract EventContext getEventContext();

    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();
}
