/*
 * Two ways to submit an event: enqueue alone, or send with an error listener.
 */
package app.transport;

public interface EventSender {
    void enqueue(Event event);

    void send(Event event, TransportErrorListener transportErrorListener);
}
