/*
 * Builds an EventSender from a name, a class, an Encoding and a Transformer.
 */
package app.transport;

public interface TransportFactory {
    EventSender createSender(String name, Class clazz, Encoding encoding, Transformer transformer);
}
