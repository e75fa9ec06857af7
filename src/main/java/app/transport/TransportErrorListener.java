/*
 * Callback given to EventSender.send, receiving a failure as an Exception.
 */
package app.transport;

public interface TransportErrorListener {
    void onError(Exception e);
}
