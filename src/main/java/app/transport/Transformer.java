/*
 * Untyped one-argument mapping, passed to TransportFactory.createSender with an Encoding.
 */
package app.transport;

public interface Transformer {
    Object apply(Object obj);
}
